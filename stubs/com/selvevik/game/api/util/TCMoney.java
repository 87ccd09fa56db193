// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.util;

import java.math.BigDecimal;

/** An amount of RMB, kept in fen. */
public class TCMoney {

    private static final BigDecimal FEN_PER_YUAN = BigDecimal.valueOf(100);

    private final BigDecimal fen;

    private TCMoney(BigDecimal fen) {
        this.fen = fen;
    }

    public static TCMoney createFromRMBFen(BigDecimal fen) {
        return new TCMoney(fen);
    }

    public BigDecimal valueOfRMBYuan() {
        return fen.divide(FEN_PER_YUAN);
    }
}

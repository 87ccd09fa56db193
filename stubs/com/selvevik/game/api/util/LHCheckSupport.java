// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.util;

import com.selvevik.game.api.connector.ICheckSupport;

/** Holds what the channel says it supports, for the host to ask. */
public class LHCheckSupport {

    private static ICheckSupport checkSupport;

    public static void setCheckSupport(ICheckSupport support) {
        checkSupport = support;
    }

    public static ICheckSupport getCheckSupport() {
        return checkSupport;
    }
}

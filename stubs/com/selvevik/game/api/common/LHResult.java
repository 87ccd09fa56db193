// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.common;

public class LHResult {

    private int code;
    private String data;
    private String extra;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "LHResult{code=" + code + ", data=" + data + ", extra=" + extra + "}";
    }
}

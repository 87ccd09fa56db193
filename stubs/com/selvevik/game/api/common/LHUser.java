// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.common;

public class LHUser {

    private String uid;
    private String cityKey;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCityKey() {
        return cityKey;
    }

    public void setCityKey(String cityKey) {
        this.cityKey = cityKey;
    }
}

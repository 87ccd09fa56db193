/*
 * Shared holder for the current role, pay info and user. Each field stays null until its setter is
 * called, and each getter returns the stored reference as is.
 */
package com.selvevik.game.api.xyx.utils;

import com.selvevik.game.api.common.LHPayInfo;
import com.selvevik.game.api.common.LHRole;
import com.selvevik.game.api.common.LHUser;

public class XYXHelper {

    private static XYXHelper instance;
    private LHRole role;
    private LHPayInfo payInfo;
    private LHUser user;

    public static XYXHelper getInstance() {
        // The first call creates the instance and every later call returns that same object, so
        // values set anywhere are seen by all callers.
        if (instance == null) {
            instance = new XYXHelper();
        }
        return instance;
    }

    public LHRole getRole() {
        return role;
    }

    public void setRole(LHRole role) {
        this.role = role;
    }

    public LHPayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(LHPayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public LHUser getUser() {
        return user;
    }

    public void setUser(LHUser user) {
        this.user = user;
    }
}

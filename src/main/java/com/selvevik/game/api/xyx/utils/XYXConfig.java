/*
 * Reads the "appId" and "orientation" entries from SDK parameters supplied through setParams,
 * which must be called before either getter.
 */
package com.selvevik.game.api.xyx.utils;

import com.selvevik.game.api.config.SDKParams;

public class XYXConfig {
    private SDKParams params;
    /**
     * These fields hold lookup keys, not the values themselves.
     */
    private String appId = "appId";
    private String orientation = "orientation";
    public String LABEL = "喜游戏";

    public String getAppId() {
        return params.getString(appId);
    }

    public String getOrientation() {
        return params.getString(orientation);
    }

    public void setParams(SDKParams params) {
        this.params = params;
    }
}

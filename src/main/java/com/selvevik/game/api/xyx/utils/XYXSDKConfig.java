/*
 * Builds the XYXConfig once from the plugin's SDK parameters and keeps it in a static field for
 * all later calls.
 */
package com.selvevik.game.api.xyx.utils;

import android.content.Context;

import com.selvevik.game.api.GameApi;
import com.selvevik.game.api.config.PluginFactory;
import com.selvevik.game.api.config.SDKParams;

public class XYXSDKConfig {

    private static XYXConfig config;

    private XYXSDKConfig() {
    }

    public static XYXConfig getConfig(Context context) {
        // Only the first call reads the params and reports channel info. Later calls ignore their
        // context and return the cached config.
        if (config == null) {
            SDKParams params = PluginFactory.getInstance().getSDKParams(context);
            config = new XYXConfig();
            config.setParams(params);
            // 设置渠道信息
            GameApi.updateChannelInfo(context, config.LABEL, config.getAppId());
        }
        return config;
    }
}

// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PluginFactory {

    private static final PluginFactory instance = new PluginFactory();

    public static PluginFactory getInstance() {
        return instance;
    }

    /** The channel's parameters: the application's manifest meta-data. */
    public SDKParams getSDKParams(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return new SDKParams(info.metaData);
        } catch (PackageManager.NameNotFoundException e) {
            return new SDKParams(null);
        }
    }
}

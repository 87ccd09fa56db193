// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api;

import android.content.Context;

import com.selvevik.game.api.connector.ITsiWxHandler;

public class GameApi {

    private static final GameApi instance = new GameApi();
    private static String channelLabel;
    private static String channelAppId;
    private ITsiWxHandler wxHandler;

    public static GameApi getInstance() {
        return instance;
    }

    public static void updateChannelInfo(Context context, String label, String appId) {
        channelLabel = label;
        channelAppId = appId;
    }

    public static String getChannelLabel() {
        return channelLabel;
    }

    public static String getChannelAppId() {
        return channelAppId;
    }

    public ITsiWxHandler getWxHandler() {
        return wxHandler;
    }

    public void setWxHandler(ITsiWxHandler wxHandler) {
        this.wxHandler = wxHandler;
    }
}

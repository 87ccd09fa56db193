// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.connector;

/** What a channel adapter hands the host: one proxy of each kind. */
public interface IAdapter {

    IActivity getActivityProxy();

    IUserManager getUserManagerProxy();

    IPay getPayProxy();

    IExit getExitProxy();

    IExtend getExtendProxy();

    IToolBar getToolBarProxy();
}

// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.connector;

public interface IExitCallback {

    /** The channel shows no exit dialog of its own: the game shows its own and then calls the SDK's exit. */
    void onNoExiterProvide(IExitSdk exitSdk);
}

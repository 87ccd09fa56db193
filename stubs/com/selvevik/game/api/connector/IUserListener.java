// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.connector;

import com.selvevik.game.api.common.LHUser;

public interface IUserListener {

    void onLogin(int code, LHUser user, Object cParams);

    void onLogout(int code, String msg, Object cParams);
}

// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.connector;

import android.app.Activity;

import com.selvevik.game.api.common.LHUser;

public interface IUserManager {

    void login(Activity activity, Object cParams);

    void loginGuest(Activity activity, Object cParams);

    void logout(Activity activity, Object cParams);

    void guestRegist(Activity activity, String tips);

    void updateUserInfo(Activity activity, LHUser user);

    void switchAccount(Activity activity, Object cParams);

    void setUserListener(Activity activity, IUserListener listener);
}

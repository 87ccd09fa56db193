// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.connector;

import android.app.Activity;

import com.selvevik.game.api.common.LHRole;
import com.selvevik.game.api.common.LHScore;

public interface IExtend {

    void enterBBS(Activity activity);

    void submitRoleData(Activity activity, LHRole role);

    void antiAddictionQuery(Activity activity, IHandleCallback callback);

    void enterUserCenter(Activity activity);

    void uploadScore(Activity activity, LHScore score, IHandleCallback listener);

    void realNameRegister(Activity activity, IHandleCallback callback);
}

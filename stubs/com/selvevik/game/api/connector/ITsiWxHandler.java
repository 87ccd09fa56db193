// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.connector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The framework's WeChat handler, to which the app's WXEntryActivity hands WeChat's calls. */
public interface ITsiWxHandler {

    void onCreate(Bundle savedInstanceState, Activity activity);

    void onNewIntent(Intent intent, Activity activity);

    void onReq(BaseReq req, Activity activity);

    void onResp(BaseResp resp, Activity activity);
}

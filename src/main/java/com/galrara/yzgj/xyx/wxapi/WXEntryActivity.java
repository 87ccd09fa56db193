/*
 * Forwards WeChat SDK events (creation, new intents, requests and responses) reaching this
 * activity to the WeChat handler that GameApi currently holds, passing the activity along. The
 * handler is looked up again on every callback rather than cached. When no handler is registered,
 * each callback does nothing beyond the base class.
 */
package com.galrara.yzgj.xyx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvevik.game.api.GameApi;
import com.selvevik.game.api.connector.ITsiWxHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler may be null if none is registered; the activity is then still created, but
        // nothing is forwarded.
        ITsiWxHandler wxHandler = GameApi.getInstance().getWxHandler();
        if (null != wxHandler) {
            wxHandler.onCreate(savedInstanceState, this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ITsiWxHandler wxHandler = GameApi.getInstance().getWxHandler();
        if (null != wxHandler) {
            wxHandler.onNewIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        ITsiWxHandler wxHandler = GameApi.getInstance().getWxHandler();
        if (null != wxHandler) {
            wxHandler.onReq(baseReq, this);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        ITsiWxHandler wxHandler = GameApi.getInstance().getWxHandler();
        if (null != wxHandler) {
            wxHandler.onResp(baseResp, this);
        }
    }

}

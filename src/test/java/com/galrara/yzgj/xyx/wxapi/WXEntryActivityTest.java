/*
 * Checks that WXEntryActivity passes each lifecycle call and WeChat callback to the handler
 * registered on GameApi, and that it does nothing when no handler is registered. drive walks one
 * activity through create, a new intent, a request and a response. The recording handler turns
 * each call into a line, so one list comparison checks both the order of the calls and the values
 * passed on.
 */
package com.galrara.yzgj.xyx.wxapi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvevik.game.api.GameApi;
import com.selvevik.game.api.connector.ITsiWxHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * The handler lives on GameApi's shared instance, so it is cleared after each test to keep one
     * test's handler out of the next.
     */
    @After
    public void noHandler() {
        GameApi.getInstance().setWxHandler(null);
    }

    @Test
    public void handsEachCallToTheFrameworksHandler() {
        List<String> calls = new ArrayList<>();
        GameApi.getInstance().setWxHandler(new ITsiWxHandler() {
            @Override
            public void onCreate(Bundle savedInstanceState, Activity activity) {
                calls.add("onCreate " + (activity instanceof WXEntryActivity));
            }

            @Override
            public void onNewIntent(Intent intent, Activity activity) {
                calls.add("onNewIntent " + intent.getAction());
            }

            @Override
            public void onReq(BaseReq req, Activity activity) {
                calls.add("onReq " + req.transaction);
            }

            @Override
            public void onResp(BaseResp resp, Activity activity) {
                calls.add("onResp " + resp.errCode);
            }
        });
        drive();

        // "onCreate true" shows that the activity passes itself, and -2 is the ERR_USER_CANCEL
        // that drive sets.
        assertEquals(List.of("onCreate true", "onNewIntent wx", "onReq t1", "onResp -2"), calls);
    }

    @Test
    public void doesNothingWithoutAHandler() {
        // Passes as long as drive throws nothing while no handler is set.
        drive();
    }

    private static void drive() {
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class).create();
        controller.newIntent(new Intent("wx"));
        SendAuth.Req req = new SendAuth.Req();
        req.transaction = "t1";
        controller.get().onReq(req);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        controller.get().onResp(resp);
    }
}

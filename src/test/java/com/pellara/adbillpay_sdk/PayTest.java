/*
 * Robolectric tests that drive the channel's pay proxy the way the game and a player do. Each
 * payment sets a user id through the user-manager proxy and calls onPay for a 600-fen item. It
 * then clicks a radio option and the pay button in the dialog the proxy shows, and waits until the
 * pay callback has added a result. The class rule supplies the server that receives pay notices
 * and holds the key used to check Alipay order signatures. PayTask's static fields carry the
 * stubbed Alipay answer and the last order string across all tests, so they are reset after each
 * one.
 */
package com.pellara.adbillpay_sdk;

import static com.galrara.yzgj.xyx.Harness.id;
import static com.galrara.yzgj.xyx.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.alipay.sdk.app.PayTask;
import com.galrara.yzgj.xyx.Harness;
import com.pellara.adbillpay_sdk.payrequest.PayRequestBuilder;
import com.pellara.adbillpay_sdk.wxapi.WXPayEntryActivity;
import com.selvevik.game.api.common.LHPayInfo;
import com.selvevik.game.api.common.LHResult;
import com.selvevik.game.api.common.LHUser;
import com.selvevik.game.api.xyx.proxy.LHPayProxy;
import com.selvevik.game.api.xyx.proxy.LHUserManagerProxy;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Static class rule, so the servers start once and every test shares the same notify URL and
     * notice list.
     */
    @ClassRule
    public static final Harness.Servers SERVERS = new Harness.Servers();

    /**
     * Every LHResult the pay callback delivers, in arrival order; tests read it by index, so the
     * order of their pay calls matters.
     */
    private final List<LHResult> results = new ArrayList<>();
    private final Activity activity = Harness.newActivity();

    @After
    public void unpaid() {
        // Without this reset, a paid answer or a leftover order string from one test would change
        // the next test's outcome.
        PayTask.answerPaid = false;
        PayTask.lastOrderInfo = null;
    }

    /** Pays 6.00 yuan as the game does, picks the option in the dialog as a player does, and waits for the result. */
    private Dialog pay(String userId, String option) throws InterruptedException {
        LHUser user = new LHUser();
        user.setUid(userId);
        // The user id is set before onPay, because the result data and the Alipay body carry it;
        // an empty id makes the payment fail before any order reaches PayTask.
        new LHUserManagerProxy().updateUserInfo(activity, user);
        LHPayInfo payInfo = new LHPayInfo();
        // The price is in fen: 600 fen is checked later as payPrice 6.0 and total_amount 6.0.
        payInfo.setProductPrice(600);
        payInfo.setProductName("60钻石");
        payInfo.setPitemid("diamond_60");
        payInfo.setOrderSerial("ORDER-7");
        payInfo.setPayNotifyUrl(SERVERS.server.notifyUrl());
        payInfo.setPayCallback(results::add);
        // Results pile up across calls within one test, so the wait below looks only for a result
        // added after this count.
        int before = results.size();
        new LHPayProxy().onPay(activity, payInfo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null option leaves the dialog open and returns it unanswered, so the caller can cancel
        // it; no result is awaited then.
        if (option != null) {
            // The option is a view id name: radio0 leads to Alipay and radio1 to WeChat in these
            // tests.
            dialog.findViewById(id(activity, option)).performClick();
            dialog.findViewById(id(activity, "pay")).performClick();
            assertTrue(waitFor(() -> results.size() > before));
        }
        return dialog;
    }

    @Test
    public void paidAlipayReportsSeventeenPostsTheNoticeAndSignsTheOrderWithTheServersKey() throws Exception {
        // Makes the stubbed payV2 answer resultStatus 9000 instead of 6001.
        PayTask.answerPaid = true;
        pay("10001", "radio0");

        assertEquals(17, results.get(0).getCode());
        JSONObject data = new JSONObject(results.get(0).getData());
        assertEquals("ORDER-7 10001 6.0", data.get("tid") + " " + data.get("userId") + " " + data.get("payPrice"));
        // The notice reaches the server after the result, so the test waits for it rather than
        // reading the list at once.
        assertTrue(waitFor(() -> !SERVERS.server.notices().isEmpty()));
        JSONObject notice = new JSONObject(SERVERS.server.notices().get(0));
        assertEquals("ORDER-7 10001 6.0 1", notice.get("tid") + " " + notice.get("userId") + " "
                + notice.get("payPrice") + " " + notice.get("isLiveState"));

        // TreeMap sorts the keys, so the content rebuilt below lists the fields in ascending key
        // order.
        Map<String, String> order = new TreeMap<>();
        for (String pair : PayTask.lastOrderInfo.split("&")) {
            // Limit 2 keeps any '=' inside a value, such as in Base64 or JSON, as part of that
            // value.
            String[] kv = pair.split("=", 2);
            order.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        // The sign field is removed before the content is built, because it is not part of what
        // was signed.
        byte[] sign = Base64.getDecoder().decode(order.remove("sign"));
        StringBuilder content = new StringBuilder();
        // Joins the pairs with '&' and no leading separator, e.g. {a=1, b=2} gives "a=1&b=2".
        order.forEach((k, v) -> content.append(content.length() == 0 ? "" : "&").append(k).append('=').append(v));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(SERVERS.server.alipayPublicKey());
        verifier.update(content.toString().getBytes(StandardCharsets.UTF_8));
        // Passes only if the order was signed with the private key that matches the server's
        // public key, over the decoded, key-sorted fields.
        assertTrue(verifier.verify(sign));
        JSONObject biz = new JSONObject(order.get("biz_content"));
        assertEquals("RSA2 6.0 10001|SWF1|12", order.get("sign_type") + " " + biz.get("total_amount") + " " + biz.get("body"));
    }

    @Test
    public void unpaidAlipayABillingErrorAndACancelledDialogEachReportEighteen() throws Exception {
        pay("10001", "radio0");
        // An unpaid answer still means the order string reached PayTask.
        assertTrue(PayTask.lastOrderInfo != null);
        PayTask.lastOrderInfo = null;
        // Clearing the field first lets this check show that the empty user id stopped the payment
        // before PayTask was called.
        pay("", "radio0");
        assertNull(PayTask.lastOrderInfo);
        // Cancelling the dialog without choosing must also report 18.
        pay("10001", null).cancel();

        // The cancel result may arrive later than the call, so the test waits until all three
        // failures are in.
        assertTrue(waitFor(() -> results.size() == 3));
        for (LHResult result : results) {
            assertEquals(18, result.getCode());
            assertEquals("pay fail", new JSONObject(result.getData()).get("result"));
        }
    }

    @Test
    public void wechatPayFailsWithoutWechatAndItsAnswerComesBackThroughTheEntryActivity() throws Exception {
        pay("10001", "radio1");
        assertEquals(18, results.get(0).getCode());

        // The entry activity is built directly; its answers go to the callback of the last
        // payment.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // ERR_OK adds a 17 as results[1] and ERR_USER_CANCEL adds an 18 as results[2], after the
        // failure at index 0.
        entry.onResp(resp);
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        assertEquals(17, results.get(1).getCode());
        assertEquals(18, results.get(2).getCode());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void parseResultGivesTheErrorCodeOrABillingServerError() {
        // parseResult returns the ERR_CD value; the answer without KEY still gives 1001, and a
        // body that is not JSON gives billing_server_error.
        assertEquals("0000", PayRequestBuilder.parseResult(
                "{\"ERR_CD\":\"0000\",\"KEY\":\"k\",\"BXAID\":\"BX1\",\"NOTI_URL\":\"http://n\"}"));
        assertEquals("1001", PayRequestBuilder.parseResult("{\"ERR_CD\":\"1001\",\"BXAID\":\"BX1\",\"NOTI_URL\":\"http://n\"}"));
        assertEquals("billing_server_error", PayRequestBuilder.parseResult("<html>busy</html>"));
    }
}

/*
 * Tests MelrivelIAP.getTid against the billing server. A granted TID reaches OrderSuccess and is
 * written into the purchase, while failures reach PurchaseFailed. init installs a purchase
 * callback that records each result as a string. It also sets a member number, because the TID
 * query carries it.
 */
package com.melrivel.sdk;

import static com.galrara.yzgj.xyx.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galrara.yzgj.xyx.Harness;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTidTest {

    @ClassRule
    public static final Harness.Servers SERVERS = new Harness.Servers();

    private final List<String> results = new ArrayList<>();

    @Before
    public void init() {
        Activity activity = Harness.newActivity();
        // The env mode is static, so it is reset here in case another test changed it.
        MelrivelSDK.SetEnvMode(EnvType.LIVE);
        MelrivelSDK.Init(activity, activity, "1.0.0", new Melrivel_PurchaseResult() {
            @Override
            public void PurchaseSuccess(String orderid, String msg) {
                results.add("success " + orderid);
            }

            @Override
            public void PurchaseFailed(String orderid, String msg) {
                results.add("failed " + orderid + " " + msg);
            }

            @Override
            public void OrderSuccess(String orderid, String msg) {
                results.add("order " + orderid + " " + msg);
            }
        }, new Melrivel_InitResult() {
            @Override
            public void InitSuccess() {
            }

            @Override
            public void InitFail() {
            }
        });
        MelrivelIAP.getInstance().setUserID("10001");
    }

    private static MelrivelPurchase purchase(int price, int count) {
        return new MelrivelPurchase("diamond_60", "60钻石", price, count, "", "钻石", 10, "12", "r1", "Hero", "30", "0", "1", "");
    }

    @Test
    public void aTidReachesOrderSuccessAndThePurchaseAndTheQueryCarriesTheOrder() throws Exception {
        MelrivelPurchase purchase = purchase(600, 2);
        MelrivelIAP.getInstance().getTid(purchase);

        assertTrue(waitFor(() -> !results.isEmpty()));
        assertTrue(purchase.Purhcase_TID.startsWith("TID"));
        assertEquals(List.of("order " + purchase.Purhcase_TID + " diamond_60"), results);
        // The query carries the member number, the price as amount, the count as buy_count and the
        // channel code: 600 and 2 here.
        assertEquals(Map.of("member_no", "10001", "amount", "600", "buy_count", "2", "product_id", "diamond_60",
                "channel", String.valueOf(MelrivelSDK.GetChannelCode())), SERVERS.server.lastTidQuery());
    }

    @Test
    public void theServersRefusalAndASecondCallWhileOneRunsFail() throws Exception {
        // A price of 0 makes the server refuse the TID. The second call, made while the first is
        // still running, fails at once with Already in Paying, before the refusal arrives as Tid
        // Failed.
        MelrivelIAP.getInstance().getTid(purchase(0, 1));
        MelrivelIAP.getInstance().getTid(purchase(600, 1));
        assertEquals(List.of("failed diamond_60 Already in Paying"), results);

        // Waits for the first call's answer, which arrives on the main looper as the second
        // result.
        assertTrue(waitFor(() -> results.size() == 2));
        assertEquals("failed diamond_60 Tid Failed", results.get(1));
    }
}

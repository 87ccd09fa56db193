/*
 * Starts a payment. adbillpay stores the order's values, some in static fields that the order
 * tasks read, and shows the payment choice dialog, whose pay button leads to one of the two order
 * tasks. The class does not extend Activity. TopActivity and payResultCallback are static, so a
 * second adbillpay replaces the values and callback of the first.
 */
package com.pellara.adbillpay_sdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The payment SDK's entry. adbillpay keeps the order, shows the select_payment dialog, and the chosen
 * option asks the billing server for the order (cash_no 12 Alipay, 13 WeChat Pay). Every result reaches
 * the game's Call through payResultCallback.
 */
public class PayMainActivity {
    public static boolean DEBUG = false;
    public static boolean PAYCALLBACK_TOAST = false;
    public static Boolean LIVE = true;
    public static Activity TopActivity;
    /**
     * Wraps the game's Call; call_method and FailCallback both report through it, so adbillpay
     * must run first.
     */
    public static RsaSigner payResultCallback;
    public static String RSA2_PRIVATE = "";
    public static String PAY_PRICE = "";
    public static String GOOD_NAME = "";
    public static String USER_ID = "";
    public static String CD_COMPANY = "";
    /**
     * Not set in this class; its value goes into orderValues as the second entry.
     */
    public static String CASH_NO = "";

    final PayResultHandler handler = new PayResultHandler();
    Dialog dialog;
    private String tid;
    private String goodsNo;

    public void adbillpay(String tid, String price, String userId, String cdCompany, String goodsNo, String goodsName,
                          boolean live, Activity activity, Call call) {
        this.tid = tid;
        this.goodsNo = goodsNo;
        PAY_PRICE = price;
        USER_ID = userId;
        CD_COMPANY = cdCompany;
        GOOD_NAME = goodsName;
        LIVE = live;
        TopActivity = activity;
        payResultCallback = new RsaSigner(call);

        View view = LayoutInflater.from(activity).inflate(
                activity.getResources().getIdentifier("select_payment", "layout", activity.getPackageName()), null);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnCancelListener(new CancelListener());
        view.findViewById(activity.getResources().getIdentifier("pay", "id", activity.getPackageName()))
                .setOnClickListener(new PayTypeClickListener(this, view));
        dialog.show();
    }

    /**
     * Both start methods pass the same orderValues, so the chosen option changes only the task
     * that runs, not the values it gets.
     */
    static void startFirstOptionPayment(PayMainActivity activity) {
        new AlipayOrderTask(activity, new FailCallback()).execute(activity.orderValues());
    }

    static void startSecondOptionPayment(PayMainActivity activity) {
        new WechatOrderTask(new FailCallback()).execute(activity.orderValues());
    }

    /**
     * Static so that code holding no instance can report a result; it uses whichever callback the
     * last adbillpay set.
     */
    public static void call_method(String result) {
        payResultCallback.notifyCallback(result);
    }

    // The six values the order tasks' body builders read, in their order.
    private String[] orderValues() {
        // Only tid and price carry their key here; tid T1 and price 600 give tid=T1 and
        // pay_price=600, while the other four values are passed bare.
        return new String[] {"tid=" + tid, CASH_NO, "pay_price=" + PAY_PRICE, USER_ID, CD_COMPANY, goodsNo};
    }

    private static final class FailCallback implements TaskCallback {
        @Override
        public void ontaskcomplete(String result) {
            // Any task failure reaches the game as the single word FAIL, and the task's own result
            // text is dropped.
            payResultCallback.notifyCallback("FAIL");
        }
    }
}

/*
 * Runs the blocking Alipay payV2 call with the order string from AlipayOrderTask. It then posts
 * the result map to the activity's handler as message what=1, which is decoded there.
 */
package com.pellara.adbillpay_sdk;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

final class AlipayRunnable implements Runnable {

    private AlipayOrderTask task;
    private final String orderInfo;

    AlipayRunnable(AlipayOrderTask task, String orderInfo) {
        this.task = task;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        PayTask alipay = new PayTask(PayMainActivity.TopActivity);
        Map<String, String> result = alipay.payV2(orderInfo, true);

        if (PayMainActivity.DEBUG == true) Log.i("", result.toString());

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        task.activity.handler.sendMessage(msg);
    }


}

package com.pellara.adbillpay_sdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Map;

final class PayResultHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
				/* If resultStatus equals 9000, it means that it is successful.*/
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayMainActivity.payResultCallback.notifyCallback("SUCCESS");
                } else {
                    // Determine resultStatus according to the status code. If it is not 9000, it has failed.
                    // resultStatus == 8000 代表支付的结果未知 支付中
                    if (TextUtils.equals(resultStatus, "8000")) {

                        if (PayMainActivity.PAYCALLBACK_TOAST == true) Toast.makeText(PayMainActivity.TopActivity, "支付结果确认中 Under processing, unknown payment result (payment might have been made successfully), please inquiry order payment status in sellers' orders list. (This code returns from Alipay server side.)", Toast.LENGTH_SHORT).show();

                        PayMainActivity.payResultCallback.notifyCallback("FAIL");
                    }
                    //resultStatus == 4000  支付 失败 Failed order payment
                    else if (TextUtils.equals(resultStatus, "4000")) {

                        if (PayMainActivity.PAYCALLBACK_TOAST == true) Toast.makeText(PayMainActivity.TopActivity, "支付失败 Failed order payment", Toast.LENGTH_SHORT).show();

                        PayMainActivity.payResultCallback.notifyCallback("FAIL");
                    }
                    //resultStatus == 6001 // 用户中途取消 Canceled by user during the process
                    else if (TextUtils.equals(resultStatus, "6001")) {

                        if (PayMainActivity.PAYCALLBACK_TOAST == true) Toast.makeText(PayMainActivity.TopActivity, "支付失败 Canceled by user during the process", Toast.LENGTH_SHORT).show();

                        PayMainActivity.payResultCallback.notifyCallback("FAIL");
                    }
                    //resultStatus == 6002 //网络连接异常 Error in network connection
                    else if (TextUtils.equals(resultStatus, "6002")) {

                        if (PayMainActivity.PAYCALLBACK_TOAST == true) Toast.makeText(PayMainActivity.TopActivity, "支付失败 Error in network connection", Toast.LENGTH_SHORT).show();

                        PayMainActivity.payResultCallback.notifyCallback("FAIL");
                    }
                    //resultStatus == 6004 // 未知状态 Unknown payment result (payment might have been made successfully), please inquiry order payment status in sellers' orders list. (Usually caused by network issue, causing Alipay client cannot receive response from Alipay server side)
                    else if (TextUtils.equals(resultStatus, "6004")) {

                        if (PayMainActivity.PAYCALLBACK_TOAST == true) Toast.makeText(PayMainActivity.TopActivity, "支付失败 Unknown payment result (payment might have been made successfully), please inquiry order payment status in sellers' orders list. (Usually caused by network issue, causing Alipay client cannot receive response from Alipay server side)", Toast.LENGTH_SHORT).show();

                        PayMainActivity.payResultCallback.notifyCallback("FAIL");
                    }
                    // others
                    else {
                        if (PayMainActivity.PAYCALLBACK_TOAST == true) Toast.makeText(PayMainActivity.TopActivity, "", Toast.LENGTH_SHORT).show();
                        PayMainActivity.payResultCallback.notifyCallback("FAIL");
                    }
                }

                break;
            }
            case 2: {
                ResultParser results = new ResultParser((Map<String, String>) msg.obj);
                String resultStatus = results.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    String resultCode = results.getResultCode();
                    if (TextUtils.equals(resultCode, "200")) {
                    }
                }
                break;
            }
        }
    }
}

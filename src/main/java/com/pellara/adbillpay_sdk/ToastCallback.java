/*
 * Shows each result string as a short toast over the current top activity.
 */
package com.pellara.adbillpay_sdk;

import android.widget.Toast;

final class ToastCallback implements Call {
    @Override
    public final void callbackMethod(String result) {
        Toast.makeText(PayMainActivity.TopActivity, result, Toast.LENGTH_SHORT).show();
    }
}

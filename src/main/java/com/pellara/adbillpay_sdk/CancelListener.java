/*
 * Reports a cancelled payment dialog to the shared result callback as "FAIL".
 */
package com.pellara.adbillpay_sdk;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        PayMainActivity.payResultCallback.notifyCallback("FAIL");
    }
}

// Stand-in for Alipay's SDK (not served by any registry; billing is not rebuilt): payV2 answers that the
// user did not pay (resultStatus 6001), unless a test sets answerPaid, which makes it answer 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set by tests only. */
    public static boolean answerPaid;
    /** The order string of the last payV2 call. */
    public static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", answerPaid ? "" : "用户中途取消");
        return result;
    }
}

/*
 * Keeps only resultStatus from Alipay's payV2 result map; it is null when the key is absent.
 */
package com.pellara.adbillpay_sdk;

import java.util.Map;

/**
 * Alipay's payV2 answer.
 */
final class PayResult {
    private final String resultStatus;

    PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    String getResultStatus() {
        return resultStatus;
    }
}

/*
 * Reads Alipay's auth result map: resultStatus as given, plus result_code pulled out of the
 * &-separated result text.
 */
package com.pellara.adbillpay_sdk;

import java.util.Map;

/**
 * Alipay's auth answer: its status, and the result_code carried in its "result" text.
 */
final class ResultParser {
    private final String resultStatus;
    private String resultCode;

    ResultParser(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result != null) {
            // Quotes are stripped and a later result_code pair overwrites an earlier one; for
            // example, success="true"&result_code="200" gives 200. With no result text or no such
            // pair, the code stays null.
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = pair.substring("result_code=".length()).replace("\"", "");
                }
            }
        }
    }

    String getResultStatus() {
        return resultStatus;
    }

    String getResultCode() {
        return resultCode;
    }
}

package com.pellara.adbillpay_sdk;

/**
 * The game's pay result callback: "SUCCESS" or "FAIL".
 */
public interface Call {
    void callbackMethod(String result);
}

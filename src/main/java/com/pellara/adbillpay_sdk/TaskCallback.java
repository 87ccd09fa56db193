/*
 * Callback that an order task hands its result string to.
 */
package com.pellara.adbillpay_sdk;

interface TaskCallback {
    void ontaskcomplete(String result);
}

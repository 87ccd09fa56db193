package com.pellara.adbillpay_sdk;

import java.security.MessageDigest;

/**
 * The fields of a WeChat Pay request. timeStamp is now, in seconds; sign is WeChat Pay's MD5 signature:
 * the other fields by name in alphabetical order, then the key, upper-case hex.
 */
final class WechatPayParams {
    public final String appId;
    public final String nonceStr;
    public final String packageValue;
    public final String partnerId;
    public final String prepayId;
    public final String timeStamp;
    public final String sign;

    WechatPayParams(String appId, String nonceStr, String packageValue, String partnerId, String prepayId, String key) {
        this.appId = appId;
        this.nonceStr = nonceStr;
        this.packageValue = packageValue;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        this.sign = md5("appid=" + appId + "&noncestr=" + nonceStr + "&package=" + packageValue
                + "&partnerid=" + partnerId + "&prepayid=" + prepayId + "&timestamp=" + timeStamp + "&key=" + key);
    }

    private static String md5(String content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

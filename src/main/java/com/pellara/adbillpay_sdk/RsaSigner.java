/*
 * Signs UTF-8 text with SHA256withRSA using a Base64 PKCS#8 RSA private key and returns the
 * signature in Base64. It also forwards result strings to a stored Call.
 */
package com.pellara.adbillpay_sdk;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public final class RsaSigner {
    private Call callback;

    public RsaSigner(Call callback) {
        this.callback = callback;
    }

    /**
     * Any failure, such as a malformed key, is printed and returns null instead of throwing.
     */
    public static String sign(String content, String privateKey) {
        try {


            PrivateKey priKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64Util.decode(privateKey)));
            Signature signature = Signature.getInstance("SHA256WithRSA");

            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));

            return Base64Util.encode(signature.sign());

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void notifyCallback(String value) {
        callback.callbackMethod(value);
    }

}

// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.common;

import com.selvevik.game.api.connector.IPayCallback;

public class LHPayInfo {

    /** Price in fen. */
    private int productPrice;
    private String productName;
    private String payNotifyUrl;
    private String orderSerial;
    private String pitemid;
    private IPayCallback payCallback;

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getPitemid() {
        return pitemid;
    }

    public void setPitemid(String pitemid) {
        this.pitemid = pitemid;
    }

    public IPayCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(IPayCallback payCallback) {
        this.payCallback = payCallback;
    }
}

package com.melrivel.sdk;

/**
 * OrderSuccess reports order creation, separately from PurchaseSuccess reporting payment.
 */
public interface Melrivel_PurchaseResult {

	/**
	 * 普通充值成功
	 * 必须在此做扣费处理哦！
	 */
	void PurchaseSuccess(String orderid, String msg);
	/**
	 * 普通充值失败
	 */
	void PurchaseFailed(String orderid, String msg);
	
	/**
	 * 下订单成功
	 * @param orderid
	 * @param msg
	 */
	void OrderSuccess(String orderid, String msg);
	
	
}

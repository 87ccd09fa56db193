package com.melrivel.sdk;

// CP保存订单
public interface Melrivel_ConfirmOrderResult {
	/**
	 * 返回上次未充值的订单，仅仅用于展示
	 */
	void confirmOrderOnExitResult(String orderID, String productID, int productCount, String serverID, String roleID);
	/**
	 * 没有上次未充值的订单
	 */
	void confirmOrderNotExitResult();

}

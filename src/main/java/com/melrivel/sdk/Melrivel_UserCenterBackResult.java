package com.melrivel.sdk;

// 退出到用户中心
public interface Melrivel_UserCenterBackResult {

	/**
	 * 成功退出到用户中心
	 * @param msg
	 */
	void UCOutOk(String msg);
	
	/**
	 * 退出到用户中心失败
	 * @param msg
	 */
	void UCOutFail(String msg);
	
}

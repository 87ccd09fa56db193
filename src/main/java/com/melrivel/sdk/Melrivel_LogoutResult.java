package com.melrivel.sdk;

// 登出
public interface Melrivel_LogoutResult {

	/**
	 * 账号注销成功
	 */
	void LogoutSuccess();
	/**
	 * 账号注销失败
	 */
	void LogoutFail();

}

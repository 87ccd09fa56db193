package com.melrivel.sdk;

/**
 * 玩家点击登录后的回调接口 登录成功/失败
 */
public interface Melrivel_LoginResult {
	/**
	 * 登录成功
	 * @param msg
	 */
	void LoginSuccess(String uid, String csrf_token, String msg);
	/**
	 * 登录失败
	 * @param msg
	 */
	void LoginFail(String msg);

}

package com.melrivel.sdk;

// 防沉迷
public interface Melrivel_AntiAddictionResult {
	/**
	 * 防沉迷成功
	 */
	void AntiAddictionSuccess(Boolean isAdult,String msg);
	/**
	 * 防沉迷失败
	 */
	void AntiAddictionFail(String msg);

}

package com.melrivel.sdk;

// 退出
public interface Melrivel_ExitResult {
	/**
	 * 退出
	 */
	void Exit();
	/**
	 * 取消
	 */
	void cancel();

}

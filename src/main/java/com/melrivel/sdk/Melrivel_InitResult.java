/*
 * Callback interface reporting whether initialization succeeded or failed, without details.
 */
package com.melrivel.sdk;

public interface Melrivel_InitResult {
	
	/**
	 * 初始化成功
	 */
	void InitSuccess();
	/**
	 * 初始化失败
	 */
	void InitFail();

}

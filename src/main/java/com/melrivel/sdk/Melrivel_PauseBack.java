/*
 * Callback interface with one no-argument method invoked on pause.
 */
package com.melrivel.sdk;

public interface Melrivel_PauseBack {
	
	/**
	 * 暂停回调
	 */
	void PauseBack();

}

/*
 * Callback interface with a single method that receives a login UID string.
 */
package com.melrivel.sdk;

public interface Melrivel_GetLoginUIDResult{
	
	/**
	 * 渠道登录用ＵＩＤ
	 */
	void Chance_GetLoginUid(String uid);

}

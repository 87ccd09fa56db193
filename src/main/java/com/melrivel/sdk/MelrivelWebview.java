/*
 * Holds a lazily created single instance and has no other state or behaviour.
 */
package com.melrivel.sdk;

public class MelrivelWebview {
	
	
	private static MelrivelWebview instance;
	
	private MelrivelWebview() {
		
	}
	
	public static MelrivelWebview getInstance() {
		if(instance == null) {
			instance = new MelrivelWebview();
		}
		return instance;
	}
	

}

/*
 * Answers exit requests by telling the caller that no exit dialog is provided and passing itself
 * as the IExitSdk to use.
 */
package com.selvevik.game.api.xyx.proxy;

import android.app.Activity;

import com.selvevik.game.api.connector.IExit;
import com.selvevik.game.api.connector.IExitCallback;
import com.selvevik.game.api.connector.IExitSdk;
import com.selvevik.game.api.util.LogUtil;

public class LHExitProxy implements IExit, IExitSdk {

	public LHExitProxy() {

	}

	@Override
	public void onExit(Activity activity, IExitCallback callback) {
		// A null callback is logged and the request is dropped.
		if (null == callback) {
			LogUtil.e("LHExitProxy","退出监听");
			return;
		}
		callback.onNoExiterProvide(this);

	}

	@Override
	public void onExitSdk() {

	}

}

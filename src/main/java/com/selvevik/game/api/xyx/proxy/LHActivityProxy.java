/*
 * Adapts the game's IActivity hooks to MelrivelSDK. Construction registers which optional features
 * this channel supports. onCreate loads the config and starts SDK initialization, reporting the
 * outcome to the caller's IInitCallback. The purchase listener given to the SDK and every
 * lifecycle hook do nothing here.
 */
package com.selvevik.game.api.xyx.proxy;

import android.app.Activity;
import android.content.Intent;

import com.selvevik.game.api.common.LHResult;
import com.selvevik.game.api.connector.IActivity;
import com.selvevik.game.api.connector.ICheckSupport;
import com.selvevik.game.api.connector.IInitCallback;
import com.selvevik.game.api.util.LHCheckSupport;
import com.selvevik.game.api.xyx.utils.XYXSDKConfig;
import com.melrivel.sdk.EnvType;
import com.melrivel.sdk.MelrivelSDK;
import com.melrivel.sdk.Melrivel_InitResult;
import com.melrivel.sdk.Melrivel_PurchaseResult;

public class LHActivityProxy implements IActivity {

	public LHActivityProxy() {
		// Registers capability flags globally through LHCheckSupport. Only logout reports true;
		// user center, toolbar, placard, BBS and anti-addiction all report false.
		LHCheckSupport.setCheckSupport(new ICheckSupport() {

			@Override
			public boolean isSupportUserCenter() {
				return false;
			}

			@Override
			public boolean isSupportShowOrHideToolbar() {
				return false;
			}

			@Override
			public boolean isSupportOfficialPlacard() {
				return false;
			}

			@Override
			public boolean isSupportLogout() {
				return true;
			}

			@Override
			public boolean isSupportBBS() {
				return false;
			}

			@Override
			public boolean isAntiAddictionQuery() {
				return false;
			}
		});
	}

	@Override
	public void onCreate(Activity activity, final IInitCallback callback,
			Object bundle) {
		XYXSDKConfig.getConfig(activity);
		// The environment is set to LIVE before Init is called.
		MelrivelSDK.SetEnvMode(EnvType.LIVE);
		// "1.0.0" is passed as the version string, and the init outcome arrives later through the
		// second listener.
		MelrivelSDK.Init(activity, activity.getApplicationContext(), "1.0.0", new Melrivel_PurchaseResult() {
			
			@Override
			public void PurchaseSuccess(String orderid, String msg) {


			}
			
			@Override
			public void PurchaseFailed(String orderid, String msg) {


				
			}
			
			@Override
			public void OrderSuccess(String orderid, String msg) {


			}

		}, new Melrivel_InitResult() {
			
			// A single LHResult is shared by both callbacks and overwritten on each call.
			LHResult result = new LHResult();
			
			@Override
			public void InitSuccess() {
				// Code 0 marks success and code 1 marks failure. The data field carries a short
				// message and extra stays empty.
				result.setCode(0);
				result.setExtra("");
				result.setData("init success");
				callback.onFinished(result);
				
			}
			
			@Override
			public void InitFail() {
				result.setCode(1);
				result.setExtra("");
				result.setData("init fail");
				callback.onFinished(result);

			}
		});

	}

	/**
	 * Lifecycle forwarding is empty here, so the SDK receives none of these activity events from
	 * this proxy.
	 */
	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

}

/*
 * Connects the game's login flow to MelrivelSDK and reports login and logout to the IUserListener
 * registered through setUserListener. Guest login, guest register and switch-account calls do
 * nothing. updateUserInfo stores the user in XYXHelper, where LHPayProxy reads the uid.
 */
package com.selvevik.game.api.xyx.proxy;

import android.app.Activity;

import com.selvevik.game.api.common.LHUser;
import com.selvevik.game.api.connector.IUserListener;
import com.selvevik.game.api.connector.IUserManager;
import com.selvevik.game.api.xyx.utils.XYXHelper;
import com.melrivel.sdk.MelrivelSDK;
import com.melrivel.sdk.Melrivel_LoginResult;

public class LHUserManagerProxy implements IUserManager {

	/**
	 * Must be set through setUserListener before a login succeeds or logout is called, since both
	 * use it without a null check.
	 */
	private IUserListener listener;

	@Override
	public void login(Activity activity, Object cParams) {
		MelrivelSDK.Login(new Melrivel_LoginResult() {
			
			@Override
			public void LoginSuccess(String uid, String csrfToken,
					String msg) {
				// 登陆成功
				LHUser user = new LHUser();
				// The SDK uid is stored as the user's city key, and code 2 is reported with the
				// caller's cParams. A failed login reports nothing to the listener.
				user.setCityKey(uid);
				listener.onLogin(2, user, cParams);
			}
			
			@Override
			public void LoginFail(String msg) {
			}
		});
	}

	@Override
	public void loginGuest(Activity activity, Object cParams) {		

	}

	@Override
	public void logout(Activity activity, Object cParams) {
		// Logout reports code 11 right away without calling the SDK.
		listener.onLogout(11,
				"logout is success!", cParams);
	}

	@Override
	public void guestRegist(Activity activity, String tips) {

	}

	

	@Override
	public void updateUserInfo(Activity activity, LHUser user) {
		XYXHelper.getInstance().setUser(user);
	}

	@Override
	public void switchAccount(Activity activity, Object cParams) {

	}

	@Override
	public void setUserListener(Activity activity, IUserListener listener) {
		this.listener = listener;
	}

	

}

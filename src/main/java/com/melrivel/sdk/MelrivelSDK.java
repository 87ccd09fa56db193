/*
 * Holds the channel SDK's static state and its login flow. Init stores the activity and the
 * purchase callback in static fields, so it must run before Login, which builds its dialog and
 * resolves resources on that activity. It must also run before Pay_Tid and PayFailResult, which
 * call the stored callback. Login checks both fields on each click, and a LoginTask then posts
 * them to the environment's login endpoint off the main thread. The task parses the JSON answer
 * back on the main thread and records the member number with MelrivelIAP before it closes the
 * dialog and reports success.
 */
package com.melrivel.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channel SDK's entry: env mode, init, the login dialog and the purchase results. Init keeps the
 * activity that the login dialog is shown on and the purchase callback that the TID results reach.
 */
@SuppressWarnings("deprecation")
public class MelrivelSDK {

	// 本渠道的渠道号
	private static final int CHANNEL_CODE = 1;
	/**
	 * Appended to GetMelrivelURL's base, so the mode set by SetEnvMode decides which host receives
	 * the login.
	 */
	private static final String apiurl_login = "/api/accounts/login";

	/**
	 * LIVE by default; GetMelrivelURL reads this on each call, so SetEnvMode affects only requests
	 * built after it.
	 */
	private static EnvType envMode = EnvType.LIVE;
	/**
	 * Read by Login, resId and the link listeners, so these need Init to have run first.
	 */
	private static Activity mActivity;
	private static Melrivel_PurchaseResult purchaseResult;

	public static void SetEnvMode(EnvType type) {
		envMode = type;
	}

	/**
	 * InitSuccess is called synchronously before Init returns, and no network call is made;
	 * nothing in this class calls InitFail.
	 */
	public static void Init(Activity activity, Context context, String version,
			Melrivel_PurchaseResult purchase, Melrivel_InitResult init) {
		Log.i("melrivel_sdk", "Init() version:" + version + " env:" + envMode);
		mActivity = activity;
		purchaseResult = purchase;
		init.InitSuccess();
	}

	/**
	 * Any mode not listed, LIVE included, falls to the default host.
	 */
	public static String GetMelrivelURL() {
		switch (envMode) {
		case DEV:
			return "http://dev.api.gameportal.example";
		case CBT:
			return "http://cbt.api.gameportal.example";
		case OBT:
			return "http://obt.api.gameportal.example";
		case STAGE:
			return "http://stage.api.gameportal.example";
		default:
			return "http://api.gameportal.example";
		}
	}

	public static int GetChannelCode() {
		return CHANNEL_CODE;
	}

	// 下订单成功：TID 已取到
	public static void Pay_Tid(MelrivelPurchase purchase) {
		// Reports the TID as the order id and the product id as the message, giving the test's
		// "order <TID> diamond_60".
		purchaseResult.OrderSuccess(purchase.Purhcase_TID, purchase.Product_Id);
	}

	public static void PayFailResult(String productId, String msg) {
		purchaseResult.PurchaseFailed(productId, msg);
	}

	// 登录框：账号、密码、登录按钮，以及注册和找回密码两个链接
	public static void Login(final Melrivel_LoginResult callback) {
		// Built on the activity from Init, not on a caller's context; the dialog stays open across
		// failed attempts and is dismissed only on success.
		final Dialog dialog = new Dialog(mActivity);
		dialog.setContentView(resId("activity_login", "layout"));
		final EditText edtId = dialog.findViewById(resId("login_edtId", "id"));
		final EditText edtPwd = dialog.findViewById(resId("login_edtPwd", "id"));
		dialog.findViewById(resId("login_btnLogin", "id")).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String id = edtId.getText().toString();
				String pwd = edtPwd.getText().toString();
				// Empty fields fail here on the main thread with E_EMPTY, and no request is sent.
				if (TextUtils.isEmpty(id) || TextUtils.isEmpty(pwd)) {
					loginFail(callback, ErrorCode.E_EMPTY.name());
				} else {
					// Each click creates a new task because an AsyncTask runs only once; two quick
					// clicks send two requests.
					new LoginTask(dialog, callback).execute(id, pwd);
				}
			}
		});
		// Both links start xyx_Webview, and the KEY extra tells it which page to show.
		openWebview(dialog, "login_txtRegister", "Register");
		openWebview(dialog, "login_txtForgotPwd", "ForgotPwd");
		dialog.show();
	}

	private static void openWebview(Dialog dialog, String viewName, final String key) {
		dialog.findViewById(resId(viewName, "id")).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, xyx_Webview.class);
				intent.putExtra("KEY", key);
				mActivity.startActivity(intent);
			}
		});
	}

	/**
	 * getIdentifier returns 0 for an unknown name, so a missing layout or id fails later at
	 * setContentView or at the use of the view.
	 */
	private static int resId(String name, String type) {
		return mActivity.getResources().getIdentifier(name, type, mActivity.getPackageName());
	}

	private static void loginFail(Melrivel_LoginResult callback, String msg) {
		Log.i("melrivel_sdk", "LoginFail:" + msg);
		callback.LoginFail(msg);
	}

	/**
	 * The request runs in doInBackground and the parsing runs in onPostExecute on the main thread,
	 * so the dialog and the callback are touched only there.
	 */
	private static class LoginTask extends AsyncTask<String, Void, String> {

		private final Dialog dialog;
		private final Melrivel_LoginResult callback;

		LoginTask(Dialog dialog, Melrivel_LoginResult callback) {
			this.dialog = dialog;
			this.callback = callback;
		}

		// 成功时返回服务器的应答，连接失败时返回 null
		@Override
		protected String doInBackground(String... param) {
			// Declared outside the try so that finally can disconnect it whether the exchange
			// succeeds or throws.
			HttpURLConnection urlConnection = null;
			try {
				// Each value is URL-encoded in UTF-8, so an & or = in the id or password cannot
				// split a field; for example, a&b is sent as a%26b.
				String body = "member_id=" + URLEncoder.encode(param[0], "UTF-8")
						+ "&password=" + URLEncoder.encode(param[1], "UTF-8");
				URL url = new URL(GetMelrivelURL() + apiurl_login);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("POST");
				urlConnection.setRequestProperty("User-Agent", "MelrivelSDK for Android v0.4.0");
				urlConnection.setDoInput(true);
				urlConnection.setDoOutput(true);
				OutputStream outstr = urlConnection.getOutputStream();
				outstr.write(body.getBytes("UTF-8"));
				outstr.flush();
				outstr.close();
				StringBuilder builder = new StringBuilder();
				// getInputStream throws for an HTTP error status, which lands in the catch, so an
				// error JSON body is read only when the status is a success.
				BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
				String line = reader.readLine();
				while (line != null) {
					builder.append(line + "\n");
					line = reader.readLine();
				}
				return builder.toString();
			} catch (IOException e) {
				Log.i("melrivel_sdk", "login:" + e);
				return null;
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
		}

		@Override
		protected void onPostExecute(String response) {
			// null comes from any IOException in doInBackground, so a refused connection and a
			// timeout both report IO Exception.
			if (response == null) {
				loginFail(callback, "IO Exception");
				return;
			}
			try {
				JSONObject json = new JSONObject(response);
				// A success answer carries a data object; any answer without one is read as an
				// error object with a numeric code.
				if (json.has("data")) {
					JSONObject data = json.getJSONObject("data");
					String memberNo = data.getString("member_no");
					// The member number is stored for later TID requests before the callback, so a
					// getTid started from LoginSuccess already has it.
					MelrivelIAP.getInstance().setUserID(memberNo);
					dialog.dismiss();
					callback.LoginSuccess(memberNo, data.getString("csrf_token"), "login success");
				} else {
					// The code is used as an index into ErrorCode's constants, so their
					// declaration order must follow the server's numbering.
					int code = json.getJSONObject("error").getInt("code");
					loginFail(callback, ErrorCode.values()[code].name());
				}
			} catch (JSONException e) {
				// A missing key or a body that is not JSON reports Json Parsing Failed, and the
				// dialog stays open.
				loginFail(callback, "Json Parsing Failed");
			}
		}
	}
}

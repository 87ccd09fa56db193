/*
 * Runs a purchase for the game. onPay logs the incoming LHPayInfo, converts its price and hands
 * the order to PayMainActivity.adbillpay with a Call callback. That callback turns "SUCCESS" or
 * "FAIL" into an LHResult for the game's pay callback. On success it also posts a JSON summary to
 * the order's notify URL on a background thread through post. The order id, user id and price
 * captured in onPay are shared by the callback and the post body.
 */
package com.selvevik.game.api.xyx.proxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.pellara.adbillpay_sdk.Call;
import com.pellara.adbillpay_sdk.PayMainActivity;
import com.selvevik.game.api.common.LHPayInfo;
import com.selvevik.game.api.common.LHResult;
import com.selvevik.game.api.connector.IPay;
import com.selvevik.game.api.util.LHJsonUtil;
import com.selvevik.game.api.util.TCMoney;
import com.selvevik.game.api.util.TSIDataUtil;
import com.selvevik.game.api.xyx.utils.XYXHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class LHPayProxy implements IPay {

	@Override
	public void onPay(final Activity activity, final LHPayInfo payInfo) {
		try {
			// Dumps every declared LHPayInfo field, private ones included through setAccessible,
			// to the error log under "CHPAY". A reflection failure is only printed, and the
			// payment goes on.
			Class aClass = Class.forName("com.selvevik.game.api.common.LHPayInfo");
			Field[] fields = aClass.getDeclaredFields();

			for (Field f : fields) {
				f.setAccessible(true);
			}
			for (Field f : fields) {
				// Field.toString ends with the qualified field name, so cutting after the last "."
				// leaves just the name, for example "productName".
				String field = f.toString().substring(f.toString().lastIndexOf(".") + 1);
				Log.e("CHPAY", "LHPayInfo." + field + "=" + f.get(payInfo));
			}
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		}

		TCMoney tcMoney = TCMoney.createFromRMBFen(new BigDecimal(payInfo.getProductPrice()));

		float money = tcMoney.valueOfRMBYuan().floatValue();
		// Rounds to two decimals through text and then back to float: 6.0 formats as "6.00",
		// parses back to 6.0, and payPrice becomes "6.0", so trailing zeros are dropped.
		// Locale.CHINA yields "." as the decimal separator, which Float.valueOf can parse.
		money = Float.valueOf(String.format(Locale.CHINA, "%.2f", money));
		final String payPrice = String.valueOf(money);

		final String productName = payInfo.getProductName();
		final String postUrl = payInfo.getPayNotifyUrl();
        if (productName.equals("[f18a8d]月卡[-]")) {
        }

		final String tid = payInfo.getOrderSerial();
		final String goodsNo = payInfo.getPitemid();
		final String goodsName = payInfo.getProductName();
		// The uid comes from the user held by XYXHelper, which LHUserManagerProxy.updateUserInfo
		// sets.
		final String userId = XYXHelper.getInstance().getUser().getUid();

		PayMainActivity pay = new PayMainActivity();

		Call callbackmethod = new Call() {
			@Override
			public void callbackMethod(String ret_code) {
				LHResult payResult = new LHResult();
				// isLive is always true, so isLiveState is always "1".
				Boolean isLive = true;
				String isLiveState = "1";
				if (isLive.equals(true)) {
					isLiveState = "1";
				} else if (isLive.equals(false)) {
					isLiveState = "0";
				}
				HashMap<String, Object> maps = new HashMap<String, Object>();
				if (TextUtils.equals(ret_code, "SUCCESS")) {
					// Success reports code 17 with the order, user, price and live state as JSON
					// data, then returns before the failure handling below.
					payResult.setCode(17);
					maps.put("result", "pay success");
					maps.put("description", "购买成功");

					maps.put("tid", tid);

					maps.put("userId", userId);

					maps.put("payPrice", payPrice);

					maps.put("isLiveState", isLiveState);

					TSIDataUtil.paySuccess(activity);

					payResult.setData(LHJsonUtil.toJsonStr(maps));

					// The game callback runs before the notify post starts, and post does not wait
					// for the server reply.
					payInfo.getPayCallback().onFinished(payResult);
					JSONObject jsobj1 = new JSONObject();
					try {
						jsobj1.put("tid", tid);
						jsobj1.put("userId", userId);
						jsobj1.put("payPrice", payPrice);
						jsobj1.put("isLiveState", isLiveState);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					// 将支付结果以json格式发送到支付通知地址
					post(jsobj1, postUrl);
					Log.e("post url is :", postUrl);
					return;

				} else if (TextUtils.equals(ret_code, "FAIL")) {

					// Only "FAIL" sets code 18. Any other ret_code still reports "pay fail" but
					// leaves the code at LHResult's default.
					payResult.setCode(18);
				}
				maps.put("result", "pay fail");
				maps.put("description", "购买失败");

				payResult.setData(LHJsonUtil.toJsonStr(maps));

				payInfo.getPayCallback().onFinished(payResult);
			}

		};
		// "SWF1" and true are passed as-is; callbackmethod receives the result code later.
		pay.adbillpay(tid, payPrice, userId, "SWF1", goodsNo, goodsName, true, activity, callbackmethod);

	}

	public static String post(JSONObject json, String URL) {

		// The request runs on a new thread, so post returns URL at once and the caller never sees
		// the server's answer.
		new Thread() {
			@Override
			public void run() {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost post = new HttpPost(URL);
				post.setHeader("Content-Type", "application/json");
				post.addHeader("Authorization", "Basic YOUR_CREDENTIALS");
				try {
					StringEntity s = new StringEntity(json.toString(), "utf-8");

					s.setContentEncoding(new BasicHeader("Content-Type", "application/json"));// 发送json数据需要设置contentType
					post.setEntity(s);

					HttpResponse res = httpClient.execute(post);
					InputStream in = res.getEntity().getContent();
					BufferedReader r = new BufferedReader(
							new InputStreamReader(in, "utf-8"));
					StringBuilder strber = new StringBuilder();
					String line = null;
					// The whole body is read, but only the HTTP status decides which message is
					// printed.
					while ((line = r.readLine()) != null) {
						strber.append(line + "\n");
					}
					in.close();
					if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						System.out.println("请求服务器成功，做相应处理");
					} else {
						System.out.println("请求服务端失败");
					}

				} catch (Exception e) {
					// Any failure is rethrown on the worker thread, where no caller of post can
					// catch it.
					throw new RuntimeException(e);
				}
			}
		}.start();
		return URL;

	}

}

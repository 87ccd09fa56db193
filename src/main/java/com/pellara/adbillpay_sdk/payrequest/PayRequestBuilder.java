/*
 * Builds the signed order request for the payment gateway from values held in PayMainActivity
 * statics and in this class's own static fields. parseResult must run first. It reads the billing
 * server's JSON reply and stores the order id and notify URL, which buildBizContent and
 * buildRequestParams then read. The caller passes the map from buildRequestParams both to
 * buildQueryString, which gives the URL-encoded body, and to buildSign, which gives the trailing
 * "sign=" part. All state is static, so overlapping orders share the same three fields.
 */
package com.pellara.adbillpay_sdk.payrequest;

import android.util.Log;

import com.pellara.adbillpay_sdk.PayMainActivity;
import com.pellara.adbillpay_sdk.RsaSigner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最終請求給支付寶伺服器的訂單資訊的組裝類
 */
public final class PayRequestBuilder {
	/**
	 * Holds the last ERR_CD seen by parseResult and keeps it across calls, so a complete reply
	 * without ERR_CD returns the value left by an earlier reply.
	 */
	private static String errCode = "";
	/**
	 * Set by parseResult from BXAID and sent as out_trade_no; it stays empty until a reply
	 * carrying BXAID is parsed.
	 */
	private static String orderId = "";
	private static String notifyUrl = "";

	/**
	 * 組裝biz_content欄位
	 */
	private static String buildBizContent() {
		JSONObject bizContent = new JSONObject();

		try {
			bizContent.put("timeout_express", "30m");//全部付款授權最晚的有效期限
			bizContent.put("product_code", "QUICK_MSECURITY_PAY");//固定值
			bizContent.put("total_amount", PayMainActivity.PAY_PRICE);//訂單總金額
			bizContent.put("subject", PayMainActivity.GOOD_NAME);//商品名稱
			// body joins three values with "|" separators, so user "u1", company "c2" and cash
			// number "n3" give "u1|c2|n3".
			bizContent.put("body", PayMainActivity.USER_ID + "|" + PayMainActivity.CD_COMPANY + "|" + PayMainActivity.CASH_NO);//商品描述
			bizContent.put("out_trade_no", orderId);//訂單號
		} catch (JSONException e) {
			// A JSONException is only printed, so the returned JSON holds whichever fields were
			// put before the failure.
			e.printStackTrace();
		}

		return bizContent.toString();
	}

	/**
	 * 組裝key-value結構
	 */
	private static String buildParam(String key, String value, boolean isEncode) {
		StringBuilder param = new StringBuilder();
		param.append(key).append("=");

		// With encoding on, URLEncoder turns "a b&c" into "a+b%26c"; if
		// UnsupportedEncodingException is thrown, the raw value is appended instead.
		if (isEncode) {
			try {
				param.append(URLEncoder.encode(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				param.append(value);
			}
		} else {
			param.append(value);
		}

		return param.toString();
	}

	/**
	 * 將請求參數組裝成字串
	 */
	public static String buildQueryString(Map<String, String> params) {
		// Keys follow the map's own iteration order, not sorted order, so the body's pair order
		// can differ from the signed string's order. The map must be non-empty, otherwise
		// keys.get(-1) below throws.
		List<String> keys = new ArrayList<>(params.keySet());

		StringBuilder query = new StringBuilder();

		// Every pair except the last gets a trailing "&", so {a=1, b=2} yields "a=1&b=2".
		for (int i = 0; i < keys.size() - 1; i++) {
			String key = keys.get(i);
			String value = params.get(key);

			query.append(buildParam(key, value, true)).append("&");
		}

		// 將最後一組參數拼入query中（最後一組參數後面不需要加&）
		String lastKey = keys.get(keys.size() - 1);
		String lastValue = params.get(lastKey);

		query.append(buildParam(lastKey, lastValue, true));

		return query.toString();
	}

	/**
	 * 對參數按照key進行字典排序，然後rsa簽名
	 */
	public static String buildSign(Map<String, String> params, String rsaKey) {
		List<String> keys = new ArrayList<>(params.keySet());

		/**
		 * 對所有待簽名參數按照字母順序進行排序。
		 */
		Collections.sort(keys);

		// After sorting, the signed string is deterministic: keys {timestamp, app_id} are signed
		// as "app_id=...&timestamp=..." with raw, unencoded values, unlike buildQueryString.
		StringBuilder authInfo = new StringBuilder();

		for (int i = 0; i < keys.size() - 1; i++) {
			String key = keys.get(i);
			String value = params.get(key);

			authInfo.append(buildParam(key, value, false)).append("&");
		}
		// This log runs before the last pair is appended, so it shows the signed string without
		// its final key.
		if (PayMainActivity.DEBUG) {
			Log.i("adbillpay_sdk", "authInfo 결과 : \n" + authInfo.toString());
		}

		String lastKey = keys.get(keys.size() - 1);
		String lastValue = params.get(lastKey);

		authInfo.append(buildParam(lastKey, lastValue, false));

		// The signature is computed over the unencoded string and only then URL-encoded, so
		// characters such as "+", "/" and "=" survive inside the query.
		String oriSign = RsaSigner.sign(authInfo.toString(), rsaKey);
		String encodedSign = "";

		if (PayMainActivity.DEBUG) {
			Log.i("adbillpay_sdk", "oriSign 결과 : \n" + oriSign);
		}

		try {
			encodedSign = URLEncoder.encode(oriSign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, encodedSign stays empty and the method returns just "sign=".
			e.printStackTrace();
		}

		if (PayMainActivity.DEBUG) {
			Log.i("adbillpay_sdk", "encodedSign 결과 : \n" + encodedSign);
		}

		// The key is included so the caller can append this after an "&" to the output of
		// buildQueryString.
		return "sign=" + encodedSign;
	}

	/**
	 * 要求參后組裝
	 */
	public static Map<String, String> buildRequestParams(String appId) {
		// A HashMap has no fixed key order, which is why buildSign sorts its own copy of the keys.
		Map<String, String> requestParams = new HashMap<>();
		SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The timestamp uses the device's default time zone and has the form "yyyy-MM-dd
		// HH:mm:ss".
		String mDateTime = sdf.format(new Date(System.currentTimeMillis()));
		requestParams.put("app_id", appId);
		// biz_content and notify_url take orderId and notifyUrl as the last parseResult call left
		// them.
		requestParams.put("biz_content", buildBizContent());
		requestParams.put("charset", "utf-8");//請求使用的編碼格式
		requestParams.put("method", "alipay.trade.app.pay");//介面名稱
		requestParams.put("sign_type", "RSA2");//商戶生成簽名字串所使用的簽名演算法類型
		requestParams.put("timestamp", mDateTime);//發送請求的時間
		requestParams.put("version", "1.0");//呼叫的介面版本
		requestParams.put("notify_url", notifyUrl);//支付寶伺服器主動通知商戶網站里指定的頁面http路徑。
		return requestParams;
	}

	/**
	 * 파라미터 분석
	 * @param result Json 값
	 */
	public static String parseResult(String result) {
		// A null reply becomes "", which JSONObject rejects, so null input ends in the
		// "billing_server_error" return below.
		if (result == null) {
			result = "";
		}

		if (PayMainActivity.DEBUG) {
			Log.i("adbillpay_sdk", "SetAddOrderParam  : \n" + result);
		}
		StringBuffer sb = new StringBuffer();

		try {
			JSONObject jo = new JSONObject(result);

			if (jo.has("ERR_CD")) {
				errCode = jo.getString("ERR_CD");
			}
			if (jo.has("KEY")) {
				// KEY overwrites PayMainActivity.RSA2_PRIVATE before the completeness check below,
				// so even an incomplete reply replaces it.
				PayMainActivity.RSA2_PRIVATE = jo.getString("KEY");
			}
			if (jo.has("BXAID")) {
				orderId = jo.getString("BXAID");
			}
			if (jo.has("NOTI_URL")) {
				notifyUrl = jo.getString("NOTI_URL");
			}

			// isNull is true for a missing key or a JSON null. If any of the three is absent, the
			// method returns ERR_CD when present and "" otherwise.
			if (jo.isNull("KEY") || jo.isNull("BXAID") || jo.isNull("NOTI_URL")) {
				if (jo.has("ERR_CD")) {
					errCode = jo.getString("ERR_CD");
					return errCode;
				}

				return "";
			}

			// The summary masks the key and is used only by the debug log below.
			sb.append(
				  "err_cd: " + errCode + "\n"
				+ "key: ***\n"
				+ "bxaid: " + orderId + "\n"
				+ "noti_url: " + notifyUrl + "\n"
			);
		} catch (JSONException e) {
			e.printStackTrace();
			if (PayMainActivity.DEBUG) {
				Log.i("adbillpay_sdk", "Alipay parse 결과 : JSONException");
			}
			return "billing_server_error";
		}

		if (PayMainActivity.DEBUG) {
			Log.i("adbillpay_sdk", "Alipay parse 결과 : \n" + sb.toString());
		}

		// A complete reply returns errCode, which is "" unless ERR_CD appeared in this reply or an
		// earlier one.
		return errCode;
	}
}

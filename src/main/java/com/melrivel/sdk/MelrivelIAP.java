/*
 * Requests a purchase transaction ID (TID) from the billing server, one purchase at a time. getTid
 * accepts a MelrivelPurchase only when no request is in flight, stores it and starts GetTidTask.
 * The task's background step builds a query from the purchase, userID and MelrivelSDK's base URL
 * and channel code, then POSTs it and records an outcome code in payResult. onPostExecute clears
 * the busy flag and either passes the purchase, now holding its TID, to MelrivelSDK.Pay_Tid or
 * reports a failure through MelrivelSDK.PayFailResult. setUserID should run before getTid, because
 * the member_no placeholder is filled from userID.
 */
package com.melrivel.sdk;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MelrivelIAP {
	
	/**
	 * Busy flag shared across instances. It is true from getTid until onPostExecute, and while it
	 * is true any new getTid is rejected with "Already in Paying".
	 */
	private static Boolean isInPay = false;
	private final String apiurl_tid = "/api/v1/billing/get_buy_tid?"; 
	private final String apiurl_tid_values = "member_no={mem_no}&amount={price}&buy_count={count}&product_id={product_id}&channel={channel_idx}";
	
	/**
	 * Set by doInBackground and read by onPostExecute. 1 means a TID was received, -99 means a
	 * non-200 reply or a body without data, and -91, -92, -93 and -80 each mean the matching
	 * exception.
	 */
	private int payResult = 0;
	
	private MelrivelPurchase nowPurchaseInfo;
	
	private String userID;
	
	// ## 구매대행관련 ## 
	private final String apiurl_buy = "/api/accounts/check_password";

	private static MelrivelIAP instance = null;
	
	private MelrivelIAP() {
		isInPay = false;
	}
	
	public static MelrivelIAP getInstance() {
		if(instance == null) {
			instance = new MelrivelIAP();
		}
		return instance;
	}
	
	public void setUserID(String uid) {
		userID = uid;
	}
	
	public String getUserID() {
		return userID;
	}
	
	
	// 구매용 TID 받기
	public void getTid(MelrivelPurchase vp) {
		Log.i("melrivel_sdk", "getTid() isInPay:" + isInPay + " vp:" + vp);
		if(isInPay == true) {
			MelrivelSDK.PayFailResult(vp.Product_Id, "Already in Paying");
		} else {
			isInPay = true;
			nowPurchaseInfo = vp;
			new GetTidTask().execute();
		}
	}
	
	private class GetTidTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... param) {			
			String baseurl = MelrivelSDK.GetMelrivelURL();
			HttpURLConnection urlConnection = null;
			try {
				
				// Example: userID "u1", price 600, count 2, product "gem" and channel 3 give
				// member_no=u1&amount=600&buy_count=2&product_id=gem&channel=3, which is sent both
				// in the URL and as the POST body.
				String tidurl = apiurl_tid_values.replace("{mem_no}", userID);  
				tidurl = tidurl.replace("{price}", "" + nowPurchaseInfo.Product_Price);
				tidurl = tidurl.replace("{count}", "" + nowPurchaseInfo.Product_Count);
				tidurl = tidurl.replace("{product_id}", nowPurchaseInfo.Product_Id);
				tidurl = tidurl.replace("{channel_idx}", "" + MelrivelSDK.GetChannelCode());
				URL url = new URL(baseurl + apiurl_tid + tidurl);   
				
				urlConnection = (HttpURLConnection) url.openConnection();				
				urlConnection.setRequestMethod("POST");
				urlConnection.setRequestProperty("User-Agent", "MelrivelSDK for Android v0.4.0");
				urlConnection.setDoInput(true);
				urlConnection.setDoOutput(true);
				OutputStream outstr = urlConnection.getOutputStream();
				outstr.write(tidurl.getBytes());
				outstr.flush();
				outstr.close();
				Log.i("melrivel_sdk", "tidurl:" + tidurl);
				Log.i("melrivel_sdk", "url:" + url);
				int rescode = urlConnection.getResponseCode();
				// For a 4xx or 5xx status getInputStream throws, so such replies end in the
				// IOException branch (-93) rather than in -99.
				InputStream is = urlConnection.getInputStream();
				StringBuilder builder = new StringBuilder();
		        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		        String line = reader.readLine();
		        while(line != null) {
					builder.append(line + "\n");
					line = reader.readLine();
				}
				String response = builder.toString();								
				urlConnection.disconnect();
				Log.i("melrivel_sdk", "rescode:" + rescode);
				if(rescode == HttpURLConnection.HTTP_OK) {
					JSONObject json = new JSONObject(response);
					Log.i("melrivel_sdk", "json:" + json);
					if(json.has("data")) {
						JSONObject data = json.getJSONObject("data");
						String tid = data.getString("buy_tid");
						nowPurchaseInfo.Purhcase_TID = tid;
						payResult = 1;
					} else if(json.has("error")) {
						JSONObject error = json.getJSONObject("error");
						error.getInt("code");
						payResult = -99;
					} else {
						payResult = -99;
					}
				} else {
					payResult = -99;
				}
				
			} catch (MalformedURLException e) {				
				payResult = -91;
			} catch (ProtocolException e) {				
				payResult = -92;
			} catch (IOException e) {				
				payResult = -93;
			} catch (JSONException e) {
				payResult = -80;
			} finally {				
				if(urlConnection != null) {					
					urlConnection.disconnect();		
				}		
			}						
			return null;
		}
		
		/**
		 * This runs on the UI thread after doInBackground finishes. isInPay is cleared before the
		 * MelrivelSDK callback, so code inside that callback can start a new getTid without being
		 * rejected.
		 */
		@Override
		protected void onPostExecute(Void result) {			
			// result 一部の作業が終了したら進行
			isInPay = false;
			switch(payResult) {
			// 成功
			case 1:
				MelrivelSDK.Pay_Tid(nowPurchaseInfo);
				break;
			// 失敗 
			case -91:
				MelrivelSDK.PayFailResult(nowPurchaseInfo.Product_Id, "Malformed URL");
				break;
			case -92:
				MelrivelSDK.PayFailResult(nowPurchaseInfo.Product_Id, "Protocol Exception");
				break;
			case -93:
				MelrivelSDK.PayFailResult(nowPurchaseInfo.Product_Id, "IO Exception");
				break;
			case -80:
				MelrivelSDK.PayFailResult(nowPurchaseInfo.Product_Id, "Json Parsing Failed");
				break;
			case -99:
				MelrivelSDK.PayFailResult(nowPurchaseInfo.Product_Id, "Tid Failed");
				break;							
			}
			
		}
	}
}

/*
 * Receives payment result intents from the WXAPI SDK and turns each pay response into a "SUCCESS"
 * or "FAIL" call on PayMainActivity.call_method. It can show a toast with the outcome and then
 * closes itself. onCreate and onNewIntent both hand the incoming intent to the same IWXAPI, which
 * calls back onReq or onResp on this activity.
 */
package com.pellara.adbillpay_sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.pellara.adbillpay_sdk.PayMainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调 클래스
 * */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	/**
	 * Created in onCreate; onNewIntent relies on onCreate having already run.
	 */
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Uses PayMainActivity.TopActivity as the context, so that static must be set before this
		// activity starts.
		api = WXAPIFactory.createWXAPI(PayMainActivity.TopActivity, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest delivery when the activity is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	/**
	 * 支付結果
	 * errCode == 0 : 결제 성공
	 * errCode == -1 : 실패
	 * errCode == -2 : 사용자 취소
	 */
	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses are handled; any other response type is ignored, but finish below
		// still runs.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch(resp.errCode) {
				// Only ERR_OK maps to "SUCCESS". User cancel, ERR_COMM and every other code send
				// "FAIL" and differ only in toast text and logging.
				case BaseResp.ErrCode.ERR_OK:
					if (PayMainActivity.PAYCALLBACK_TOAST) {
						Toast.makeText(PayMainActivity.TopActivity, "支付成功", Toast.LENGTH_SHORT).show();
					}
					if (PayMainActivity.DEBUG) {
						Log.i("adbillpay_sdk.WXPayEntryActivity", resp.errCode + " : " + resp.errStr);
					}

					PayMainActivity.call_method("SUCCESS");
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					if (PayMainActivity.PAYCALLBACK_TOAST) {
						Toast.makeText(PayMainActivity.TopActivity, "已取消支付 " + String.valueOf(resp.errCode), Toast.LENGTH_SHORT).show();
					}
					if (PayMainActivity.DEBUG) {
						Log.i("adbillpay_sdk.WXPayEntryActivity", resp.errCode + " : " + resp.errStr);
					}
					PayMainActivity.call_method("FAIL");
					break;
				case BaseResp.ErrCode.ERR_COMM:
					if (PayMainActivity.PAYCALLBACK_TOAST) {
						Toast.makeText(PayMainActivity.TopActivity, "支付失败，请检查 " + String.valueOf(resp.errCode), Toast.LENGTH_SHORT).show();
					}
					if (PayMainActivity.DEBUG) {
						Log.i("adbillpay_sdk.WXPayEntryActivity", resp.errCode + " : " + resp.errStr + resp.transaction + resp.openId);
					}
					PayMainActivity.call_method("FAIL");
					break;
				default:
					if (PayMainActivity.PAYCALLBACK_TOAST) {
						Toast.makeText(PayMainActivity.TopActivity, "支付失败，请检查 " + String.valueOf(resp.errCode), Toast.LENGTH_SHORT).show();
					}
					if (PayMainActivity.DEBUG) {
						Log.i("adbillpay_sdk.WXPayEntryActivity", resp.errCode + " : " + resp.errStr);
					}
					PayMainActivity.call_method("FAIL");
					break;
			}
		}
		// Runs after any response, so the activity never stays open once a result arrives.
		finish();
	}
}

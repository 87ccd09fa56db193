/*
 * Sends the same form-encoded billing request as the Alipay flow on a background thread. On the UI
 * thread it then parses the JSON reply into payment fields. When ERR_CD is "0000", it fills a
 * PayReq from those fields and sends it through the WeChat open SDK; otherwise it reports "FAIL"
 * through PayMainActivity.payResultCallback. A null reply from a failed request goes to the
 * TaskCallback instead. PayMainActivity's static DEBUG, LIVE, PAYCALLBACK_TOAST and TopActivity
 * control logging, the endpoint, toasts and the context.
 */
package com.pellara.adbillpay_sdk;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

final class WechatOrderTask extends AsyncTask {

    /**
     * Receives only the null result of a failed request. Successful replies and billing rejections
     * are reported elsewhere.
     */
    private TaskCallback callback;

    public WechatOrderTask(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs at least six values, laid out as in the Alipay flow. values[0] and values[2] are
     * already "key=value" pieces, and the rest get fixed keys. Example:
     * {"a=1","13","b=2","u7","c9","g3"} gives
     * "a=1&cash_no=13&b=2&user_id=u7&cd_company=c9&good_no=g3".
     */
    private static String requestWechatParams(String... values) {
        StringBuilder body = new StringBuilder();

        body.append(values[0]).append("&");
        body.append("cash_no").append("=").append(values[1]).append("&");
        body.append(values[2]).append("&").append("user_id").append("=").append(values[3]).append("&");
        body.append("cd_company").append("=").append(values[4]).append("&");
        body.append("good_no").append("=").append(values[5]);

        if (PayMainActivity.DEBUG == true)
            Log.i("adbillpay_sdk", "adbill Wechat body[to billing sercer] \n" + body.toString());

        String billingUrl = "";
        // LIVE alone chooses the endpoint. The URL object is still created inside the try, so a
        // bad address returns null.
        if( PayMainActivity.LIVE == true )
        {
            billingUrl = "http://billing.example/mobile_swf/user_refill_cash_req.asp";
        }else{
            billingUrl = "http://203.0.113.10/mobile_swf/user_refill_cash_req.asp";
        }
        String responseStr = null;
        try {

            URL url = new URL(billingUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 5000 ms limits; a timeout is an IOException and returns null.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Cache-Control", "no-cache");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            OutputStream os = conn.getOutputStream();
            os.write(body.toString().getBytes("UTF-8"));
            os.flush();

            int responseCode = conn.getResponseCode();
            String responseBody;
            // Any status other than 200 returns null, with no reason given.
            if (responseCode == HttpURLConnection.HTTP_OK) {

                InputStream in = conn.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];

                // Reads 1024-byte chunks into the buffer until read returns -1 at end of stream.
                while (true) {
                    int count = in.read(buffer, 0, buffer.length);
                    if (count == -1) {
                        break;
                    }
                    baos.write(buffer, 0, count);
                }
                byte[] bytes = baos.toByteArray();
                // Decodes with the platform default charset.
                responseBody = new String(bytes);
                if (PayMainActivity.DEBUG == true)
                    Log.i("adbillpay_sdk", "adbill Wechat body response \n" + responseBody);
            } else {
                return null;

            }
            responseStr = responseBody;

        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            if (PayMainActivity.DEBUG == true) Log.e("adbillpay_sdk", "adbill Wechat Exception = " + e);
            return null;
        }

        return responseStr;

    }

    @Override
    protected final Object doInBackground(Object... obj) {
        // The cast works only when execute received a String[]. Separate string arguments arrive
        // as an Object[] and fail the cast.
        return requestWechatParams((String[]) obj);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String responseStr = (String) obj;
        // A null reply goes to the TaskCallback, and payResultCallback is not notified on this
        // path.
        if(responseStr == null){
            callback.ontaskcomplete(responseStr);
            return;
        }
        if (PayMainActivity.DEBUG == true) Log.i("adbillpay_sdk", "adbill Wechatparams[numberOfParams]" + responseStr);


        StringBuffer sb = new StringBuffer();

        // A field keeps its default when its key is absent, so a reply without ERR_CD can never
        // match "0000".
        String err_cd = "";
        String appId = "";
        String partnerId = "";
        String wechat_key = "";
        String nonceStr = "";
        String sign = "";
        String noti_url = "";
        String prepayId = "";

        try {
            // A body that is not a JSON object throws here. The catch leaves every field at its
            // default, and the failure branch runs.
            JSONObject json = new JSONObject(responseStr);


            if(json.has("ERR_CD"))
                err_cd = json.getString("ERR_CD");
            if(json.has("PARTNER_ID"))
                partnerId = json.getString("PARTNER_ID");
            if(json.has("KEY"))
                wechat_key = json.getString("KEY");
            if(json.has(""))
                appId = json.getString("");
            if(json.has("NOTI_URL"))
                noti_url = json.getString("NOTI_URL");
            if(json.has("PREPAY_ID"))
                prepayId = json.getString("PREPAY_ID");
            if(json.has("NONCE_STR"))
                nonceStr = json.getString("NONCE_STR");
            if(json.has("SIGN"))
                sign = json.getString("SIGN");
            if(!json.isNull("PARTNER_ID") && !json.isNull("KEY") && !json.isNull("")  && !json.isNull("NOTI_URL") && !json.isNull("PREPAYID") && !json.isNull("NONCESTR")  && !json.isNull("SIGN") )
            {
            }
            else {
                if(json.has("ERR_CD"))
                    err_cd = json.getString("ERR_CD");
            }
            // sb only feeds the debug log; wechat_key is not written into it.
            sb.append("err_cd: " + err_cd + "\n");
            sb.append("partnerId: " + partnerId + "\n");
            sb.append("key: " + "****" + "" + appId + "\n");
            sb.append("noti_url: " + noti_url + "\n");
            sb.append("prepayId: " + prepayId + "\n");
            sb.append("nonceStr: " + nonceStr + "\n");
            sb.append("sign: " + sign + "\n");
        } catch (JSONException e) {
            e.printStackTrace();
            if (PayMainActivity.DEBUG == true)
                Log.i("adbillpay_sdk",  "Wechat parse 결과 : JSONException");

        }

        if (PayMainActivity.DEBUG == true) Log.i("adbillpay_sdk",  "Wechat parse 결과 : \n" + sb.toString());

        // Only the billing server's success code "0000" sends a payment request to WeChat.
        if( TextUtils.equals( err_cd, "0000" )) {

            try {

                // The API is created against the current top activity.
                IWXAPI api = WXAPIFactory.createWXAPI(PayMainActivity.TopActivity, null);
                api.registerApp("");

            /*
			 * 微信是否安装 app
			 */
                if (!(api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)) {
                    // Runs when the app is missing or its supported API level is below
                    // PAY_SUPPORTED_SDK_INT, and reports "FAIL" to the shared callback.
                    Toast.makeText(PayMainActivity.TopActivity, "", Toast.LENGTH_SHORT).show();
                    PayMainActivity.payResultCallback.notifyCallback("FAIL");
                    if (PayMainActivity.DEBUG == true) Log.i("adbillpay_sdk", "Please install wechat app !! ");

                }
                PayReq request = new PayReq();

                // Built from the parsed nonce, partner, prepay and key fields plus the fixed
                // package value "Sign=WXPay".
                WechatPayParams params = new WechatPayParams("",nonceStr,"Sign=WXPay",partnerId,prepayId,wechat_key);

                request.appId = params.appId;
                request.partnerId = params.partnerId;
                request.prepayId = params.prepayId;

                request.nonceStr = params.nonceStr;
                request.timeStamp = params.timeStamp;
                request.packageValue = params.packageValue;
                request.sign = params.sign;
                // Hands the request to the WeChat app. Its outcome does not return through this
                // task.
                api.sendReq(request);


            } catch (Exception e) {
                // Exceptions here are only printed, and no result is reported from this path.
                e.printStackTrace();
            }
        }
        else {
            if (PayMainActivity.DEBUG == true) Log.i("TAG", err_cd);

            // The toast is optional, controlled by PAYCALLBACK_TOAST, but the "FAIL" notification
            // below is always sent for a rejection.
            if (PayMainActivity.PAYCALLBACK_TOAST == true) Toast.makeText(PayMainActivity.TopActivity, "Payment fail by billing server", Toast.LENGTH_SHORT).show();

            PayMainActivity.payResultCallback.notifyCallback("FAIL");
        }
    }


    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}

/*
 * Sends a form-encoded billing request on a background thread, then on the UI thread reads the
 * server's result code from the reply. When the code is "0000", it builds a signed order string
 * from PayRequestBuilder and hands it to AlipayRunnable on a new thread. Any other code, or any
 * failure, sends the raw reply (or null) to the TaskCallback. PayMainActivity's static DEBUG, LIVE
 * and RSA2_PRIVATE set the logging, the endpoint and the signing key.
 */
package com.pellara.adbillpay_sdk;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.pellara.adbillpay_sdk.payrequest.PayRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

final class AlipayOrderTask extends AsyncTask {
    /**
     * Package-visible so AlipayRunnable can reach activity.handler to post the payment result
     * back.
     */
    PayMainActivity activity;
    private TaskCallback callback;

    public AlipayOrderTask(PayMainActivity activity, TaskCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Needs at least six values, and fewer throw ArrayIndexOutOfBoundsException before the try.
     * values[0] and values[2] are appended as ready-made "key=value" pieces, and the rest get
     * fixed keys. Example: {"a=1","12","b=2","u7","c9","g3"} gives
     * "a=1&cash_no=12&b=2&user_id=u7&cd_company=c9&good_no=g3".
     */
    private static String requestPayParams(String... values) {
        StringBuilder body = new StringBuilder();

        body.append(values[0]).append("&");
        body.append("cash_no").append("=").append(values[1]).append("&");
        body.append(values[2]).append("&").append("user_id").append("=").append(values[3]).append("&");
        body.append("cd_company").append("=").append(values[4]).append("&");
        body.append("good_no").append("=").append(values[5]);

        if (PayMainActivity.DEBUG == true) Log.i("adbillpay_sdk", "adbill Alipay body[to billing server] \n" + body.toString());

        try {

            String billingUrl = "";
            // LIVE alone chooses between the two billing endpoints.
            if( PayMainActivity.LIVE == true )
            {
                billingUrl = "http://billing.example/mobile_swf/user_refill_cash_req.asp";
                if (PayMainActivity.DEBUG == true) Log.i("adbillpay_sdk", "real payment server " + PayMainActivity.LIVE.toString());
            }else{
                billingUrl = "http://203.0.113.10/mobile_swf/user_refill_cash_req.asp";
            }


            URL url = new URL(billingUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both limits are 5000 ms, and a timeout raises an IOException, so the method returns
            // null.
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

            // Writing the body sends it, and getResponseCode waits for the server's reply status.
            int responseCode = conn.getResponseCode();
            String responseBody;
            // Any status other than 200 returns null, the same value as an exception, so callers
            // cannot tell the two apart.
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
                // Decodes with the platform default charset, not the UTF-8 used for the request.
                responseBody = new String(bytes);
                if (PayMainActivity.DEBUG == true)
                    Log.i("adbillpay_sdk", "adbill Alipay body response \n" + responseBody);
            } else {
                return null;
            }
            return responseBody;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            if (PayMainActivity.DEBUG == true) Log.e("adbillpay_sdk", "adbill AlipayException = " + e);
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... obj) {
        // The cast works only when execute received a String[]. Separate string arguments arrive
        // as an Object[] and fail the cast.
        return requestPayParams((String[]) obj);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // Runs on the UI thread. A null from any request failure goes to the callback unchanged,
        // and the method stops.
        String responseStr = (String) obj;
        if(responseStr == null){
            callback.ontaskcomplete(responseStr);
            return;
        }
        if (PayMainActivity.DEBUG == true) Log.i("adbillpay_sdk", "adbill Alipay params[from billing server] \n" + responseStr);

        String errchk = PayRequestBuilder.parseResult(responseStr);

        if (PayMainActivity.DEBUG == true)
            Log.i("adbillpay_sdk", "Alipay SetAddOrderParam errchk 값: \n" + errchk );


        // Only the success code "0000" continues to payment.
        if( TextUtils.equals( errchk, "0000" )) {

            Map<String, String> params = PayRequestBuilder.buildRequestParams("");
            if (PayMainActivity.DEBUG == true)
                Log.i("adbillpay_sdk", "payV2 params buildOrderParamMap 결과 : \n" + params.toString());

            String orderParam = PayRequestBuilder.buildQueryString(params);
            if (PayMainActivity.DEBUG == true)
                Log.i("adbillpay_sdk", "payV2 orderParam 결과 : \n" + orderParam);

            // The signature covers the same map that produced orderParam, so the order string is
            // that query string, then "&", then the signature.
            String sign = PayRequestBuilder.buildSign(params, PayMainActivity.RSA2_PRIVATE);
            if (PayMainActivity.DEBUG == true)
                Log.i("adbillpay_sdk", "payV2 sign 결과 : \n" + sign);

            final String orderInfo = orderParam
                    + "&" + sign;

            if (PayMainActivity.DEBUG == true)
                Log.i("adbillpay_sdk", "payV2 orderInfo 결과 : \n" + orderInfo);

            // payV2 blocks, so it runs on its own thread, and the result comes back through the
            // activity's handler.
            Runnable payRunnable = new AlipayRunnable(this, orderInfo);

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        else{
            if (PayMainActivity.DEBUG == true) Log.i("adbillpay_sdk", "adbill servercheck");
            // A rejected request hands the full server reply to the callback.
            callback.ontaskcomplete(responseStr);

        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}

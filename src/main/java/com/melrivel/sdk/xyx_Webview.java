/*
 * Activity that shows a web page in a JavaScript-enabled WebView and lets that page close it.
 * onCreate finds its layout and WebView by resource name and registers this activity as the script
 * object SFW_ResetPwd. It loads the URL in resetpwd when the Intent's KEY extra is ForgotPwd, and
 * the one in register otherwise. The back key steps back through the WebView history before it
 * leaves the page, and the page ends the activity by calling Aos_Goback or Aos_RegGoback.
 */
package com.melrivel.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

public class xyx_Webview extends Activity {	
	
	private WebView webView;
	private final String resetpwd = "https://passport.gameportal.example/mobile/auth/resetpwd?app_name=sfw1&is_webview=1";
	private final String register = "https://passport.gameportal.example/mobile/register?app_name=sfw1";
	public xyx_Webview m_webview_ac;	
	protected void onCreate(Bundle savedInstanceState) 
	{ 					
		super.onCreate(savedInstanceState); 		
		m_webview_ac = this;
		// Resources are looked up by name, so the host app must supply a layout named
		// activity_webmain that contains a view with id webview. getIdentifier returns 0 when the
		// name is absent.
		setContentView(getResources().getIdentifier("activity_webmain", "layout", getPackageName()));		
		int webviewId = getResources().getIdentifier("webview", "id", getPackageName());
		Intent intent = getIntent();
		String KEY = intent.getStringExtra("KEY");	 							
		webView = findViewById(webviewId);
		// Page script can call only the methods marked @JavascriptInterface on this object, under
		// the name SFW_ResetPwd.
		webView.addJavascriptInterface(m_webview_ac,"SFW_ResetPwd");  
		WebSettings webSettings = webView.getSettings();  
        webSettings.setJavaScriptEnabled(true);//设置webView支持javascript脚本 
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        if (KEY == "ForgotPwd" || KEY.equals("ForgotPwd")) {
        	webView.loadUrl(resetpwd);
		}else {
			webView.loadUrl(register);
		}		
	} 
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{  
		Log.i("web_dev", "\ufffd\u01f7\ufffd\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\ufffd\u04b3\ufffd\ufffd:"+this.webView.canGoBack()); 
		// Back is consumed only while the page has history. On the first page the key goes to the
		// default Activity handling.
		if ((webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK))
		{   
			webView.goBack();
			//这里重写了返回键事件。如果为true，则不会让应用执行onBackPressed（）事件。
			return true;  
		}  
		return super.onKeyDown(keyCode, event);
	}
	@JavascriptInterface//仍然必不可少
	public void Aos_Goback(String msg){
		Log.i("web_js","html\ufffd\ufffd\ufffd\u00ff\u037b\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd:"+msg);
		this.m_webview_ac.finish();
	}
	
	@JavascriptInterface//仍然必不可少
	public void Aos_RegGoback(String msg){
		Log.i("web_js","html\ufffd\ufffd\ufffd\u00ff\u037b\ufffd\ufffd\ufffd \u05e2\ufffd\ufffd\u0279\ufffd:"+msg);
		// Unlike Aos_Goback, this method shows a short toast before it finishes the activity.
		Toast.makeText(this.m_webview_ac, "\u05e2\ufffd\ufffd\u0279\ufffd", Toast.LENGTH_SHORT).show();
		this.m_webview_ac.finish();
	}
	
	protected void onDestroy() {
		super.onDestroy();
		webView.destroy();
		webView=null;
	}
}

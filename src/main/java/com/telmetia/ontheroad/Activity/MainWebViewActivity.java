/*
 * Shows a page from the service in a WebView; the page path and the screen title come from the
 * starting Intent's "url" and "title" extras. The title also sets the layout: "关于" shows the app's
 * version name and "用户协议" hides the main layout.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmetia.ontheroad.R;

/**
 * 显示服务端网页，如“关于”、“用户协议”
 */
@SuppressLint("SetJavaScriptEnabled")
public class MainWebViewActivity extends Activity {
	private TextView title;
	private WebView webView;
	private LinearLayout layout,visonlayout;
	private TextView visontext;
	private ImageView img;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_webview);
		/****************沉浸式  开始*****************/
		//透明状态栏  
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
		/****************沉浸式  结束*****************/
		title = (TextView)findViewById(R.id.title);
		//得到webview对象
		webView = (WebView) findViewById(R.id.main_webView);
		layout = (LinearLayout) findViewById(R.id.main_layout);
		visonlayout = (LinearLayout) findViewById(R.id.visonlayout);
		img = (ImageView) findViewById(R.id.img1);
		//获得url
		Intent intent = getIntent();
		String page = intent.getStringExtra("url");
		// The base comes from the "ontheroad.service" system property, with a built-in default.
		// For example, page "x" loads base + "webService/x".
		String url = System.getProperty("ontheroad.service", "http://203.0.113.10:8080/OnTheRoadService/")+"webService/"+page;
		//拿到传过来的标题
		String titles = intent.getStringExtra("title");
		title.setText(titles);
		//如果是关于页面，则显示版本信息
		if (titles.equals("关于")) {
			visonlayout.setVisibility(View.VISIBLE);
			webView.setVisibility(View.VISIBLE);
			layout.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			visontext = (TextView)findViewById(R.id.visontext);		
			try {
				// The version name of this app's own package, read from PackageManager.
				String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName+"";
				visontext.setText("人在路上  "+versionName);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		showWebPage(url);
		if (titles.equals("用户协议")) {
			layout.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}
	}
			public void showWebPage(String url){
				// 加载网页
				webView.loadUrl(url);
				// 支持javascript
				webView.getSettings().setJavaScriptEnabled(true);//让webview能够执行javaScript
				// Without a WebViewClient, tapped links would be handed to an outside browser
				// instead of opening in this view.
				webView.setWebViewClient(new WebViewClient());//让webview能够响应跳转url链接 
			}
	
		public void back(View view) {
			finish();
		}
}

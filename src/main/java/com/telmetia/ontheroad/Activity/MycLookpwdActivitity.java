/*
 * Lets a user reset a password by phone: sendVerCode makes a six-digit code, texts it on a
 * background task and starts a 60-second resend countdown. rePwd then checks the entered code and
 * phone against the ones stored by that send, caches the new credentials and calls the lookUpPWD
 * SOAP method. Background work reports back through msgHandler, whose message codes pick a toast
 * or a scroll. Taps on the right-hand icon of the fields clear the phone or toggle password
 * visibility, and a layout listener pads the scroll view so the form stays above the soft
 * keyboard.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.security.SecureRandom;

import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.SendMessageUtil;
import com.telmetia.ontheroad.utill.SoapUtil;

@SuppressLint({ "ClickableViewAccessibility", "InlinedApi", "HandlerLeak" })
public class MycLookpwdActivitity extends Activity {
	private EditText myc_registName;
	private EditText	myc_newpwd;
	private EditText	myc_vercode2;
	private EditText	myc_newpasswords;
	private Button myc_send2;
	private ScrollView scrollView;
	// Last code sent; rePwd accepts only this exact text.
	private String valCode = "";
	// Captured when the code is sent, so editing the phone field afterwards makes rePwd reject the
	// code.
	private String valMobile = "";// 验证码发往的手机号
	// Raw reply of the lookUpPWD call, written on the background thread.
	private String backValue = null;
	private ACache aCache;
	// One flag shared by both password fields, so a tap on either field flips the state the other
	// field's next tap starts from.
	private Boolean passwordVisible = false;
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myc_lookpwd);
		
		// The translucent status bar lets the layout draw under it, and setStatusBarHeight then
		// sizes a spacer view to fill that space.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setStatusBarHeight();
		//点击软键盘显示
		setScrollViewHeight();
		aCache = ACache.get(getApplicationContext());
		myc_registName = (EditText) findViewById(R.id.myc_registName);
		myc_newpwd = (EditText) findViewById(R.id.myc_newpwd);
		myc_vercode2 = (EditText) findViewById(R.id.myc_vercode2);
		myc_newpasswords = (EditText) findViewById(R.id.myc_newpasswords);
		myc_send2 = (Button) findViewById(R.id.myc_send2);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		myc_registName.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Index 2 is the right-hand drawable; without one the field has no icon and the
				// touch is left alone.
				Drawable drawable = myc_registName.getCompoundDrawables()[2];
				if (drawable == null)
					return false;

				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				// A touch counts as on the icon when it lands right of width minus right padding
				// minus icon width, e.g. 600 - 20 - 48 = 532, so x > 532.
				if (event.getX() > myc_registName.getWidth()
						- myc_registName.getPaddingRight()
						- drawable.getIntrinsicWidth() ) {
					myc_registName.setText("");
				}
				// Returning false lets the EditText still handle the touch, so focus and cursor
				// behave as normal.
				return false;
			}
		});
		myc_newpwd.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Drawable drawable = myc_newpwd.getCompoundDrawables()[2];
				if (drawable == null)
					return false;

				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				if (event.getX() > myc_newpwd.getWidth()
						- myc_newpwd.getPaddingRight()
						- drawable.getIntrinsicWidth()) {
					// Icon and input type switch together: lyanjing1 goes with visible text,
					// lyanjing with masked text.
					if(!passwordVisible){
					 myc_newpwd.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.lyanjing1), null);
					 myc_newpwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					 // Changing the input type can move the cursor, so the selection is put back
					 // at the end of the text.
					 Editable etext = myc_newpwd.getText();
					 myc_newpwd.setSelection(etext.length());
					passwordVisible = true;
					}else{
						 myc_newpwd.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.lyanjing), null);
						 myc_newpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						 Editable etext = myc_newpwd.getText();
						 myc_newpwd.setSelection(etext.length());
						passwordVisible = false;
					}
			}
				return false;
			}
		});
		myc_newpasswords.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Drawable drawable = myc_newpasswords.getCompoundDrawables()[2];
				if (drawable == null)
					return false;

				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				if (event.getX() > myc_newpasswords.getWidth()
						- myc_newpasswords.getPaddingRight()
						- drawable.getIntrinsicWidth()) {
					// Same toggle as the new-password field, driven by the same shared flag.
					if(!passwordVisible){
						myc_newpasswords.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.lyanjing1), null);
						myc_newpasswords.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						 Editable etext = myc_newpasswords.getText();
						 myc_newpasswords.setSelection(etext.length());
						passwordVisible = true;
						}else{
							myc_newpasswords.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.lyanjing), null);
							myc_newpasswords.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
							 Editable etext = myc_newpasswords.getText();
							 myc_newpasswords.setSelection(etext.length());
							passwordVisible = false;
						}
			}
				return false;
			}
		});
	}
	/* Find the resource of the status bar*/
	void setStatusBarHeight() {
		ImageView statusbar = (ImageView) findViewById(R.id.statusbar);
        int result = 0;
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, leaving
        // the spacer zero pixels tall.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, result);
        
        statusbar.setLayoutParams(params); 
      
	}
	/** 返回 */
	public void back(View view) {
		finish();
	}
		// Built on the main thread, so messages sent from the background tasks are handled there,
		// where toasts and view changes can run; what 1 is failure, 2 is success, 3 scrolls the
		// form to the bottom.
		private final Handler msgHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					Toast.makeText(getApplicationContext(), "修改密码失败", Toast.LENGTH_SHORT).show();
				break;
				case 2:
					Toast.makeText(getApplicationContext(), "修改密码成功", Toast.LENGTH_SHORT).show();
				break;
				case 3:
						scrollView.fullScroll(ScrollView.FOCUS_DOWN);
					break;
				default:
					break;
				}
			}
		};
		/** 发送验证码 */
		public void sendVerCode(View view){
			//滚动到底部
			msgHandler.sendEmptyMessage(3);
			if(myc_registName.getText().toString() == null || myc_registName.getText().toString().length() == 0){
				Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// 六位数验证码
			valCode = String.valueOf(new SecureRandom().nextInt(900000) + 100000);
			// Stored so rePwd can require the same phone that received the code.
			valMobile = myc_registName.getText().toString();
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					// Reads the field again on the worker thread rather than using valMobile.
					SendMessageUtil.sendMessage(myc_registName.getText().toString(), valCode);
					return null;
				}
			}.execute();
			// onTick makes the send button unclickable until onFinish restores it about 60 seconds
			// later.
			timer.start();
			
		}
		// Counts 60 seconds in 1-second steps; the label shows whole seconds left, e.g. 42500 ms
		// shows 42.
		private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				myc_send2.setText(millisUntilFinished / 1000 + "秒后重发");// 倒计时文本显示
				myc_send2.setClickable(false);// 设置不能点击
			}

			@Override
			public void onFinish() {
				myc_send2.setClickable(true);
				myc_send2.setEnabled(true);// 重新获得点击
				myc_send2.setText(R.string.myc_send);// 还原按钮文字
			}
		};
		/** 点击修改密码 */
			public void rePwd(View view){
				if(myc_registName.getText().toString() == null || myc_registName.getText().toString().length() == 0){
					Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(myc_newpwd.getText().toString() == null || myc_newpwd.getText().toString().length() == 0){
					Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if(myc_vercode2.getText().toString() == null || myc_vercode2.getText().toString().length() == 0){
					Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				// Both must match what sendVerCode stored, so after the phone number is changed a
				// new code has to be sent.
				if(!valCode.equals(myc_vercode2.getText().toString()) || !valMobile.equals(myc_registName.getText().toString())){
					Toast.makeText(getApplicationContext(), "验证码不对，请重新输入", Toast.LENGTH_SHORT).show();
					return;
				}
				// Credentials are cached under both key pairs before the server replies, whatever
				// its result turns out to be.
				aCache.put("userName",myc_registName.getText().toString());
				aCache.put("passWord", myc_newpwd.getText().toString());
				aCache.put("userNames", myc_registName.getText().toString());
				aCache.put("passWords", myc_newpwd.getText().toString());
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						SoapUtil soapUtil = new SoapUtil();
						String URLs = "RoadUserBillPort";
						String methodName = "lookUpPWD";
						  // Parameter order is phone, then new password.
						  String[] parameterList = new String[] { 
								  myc_registName.getText().toString(),
									myc_newpwd.getText().toString() 
						 };
						backValue = soapUtil.getUserWS(methodName,URLs, parameterList);
						Message msg = msgHandler.obtainMessage();
						// Only the reply text true, after trimming whitespace, counts as success;
						// the user then goes to HomeActivity with intent=GoHomeActivity and this
						// screen closes.
						if("true".equals(backValue.trim())){
							startActivity(new Intent(MycLookpwdActivitity.this , HomeActivity.class).putExtra("intent", "GoHomeActivity"));
							finish();
							msg.what  = 2;
						}else{
							msg.what  = 1;
						}
						msgHandler.sendMessage(msg);
						return null;
					}
				}.execute();
				
			}
		/** 点击软键盘显示 */
		protected void setScrollViewHeight() {
			// Takes up to the first three characters of the release string, e.g. 4.4.2 gives 4.4
			// and 10 gives 10.0.
			Double version = Double.parseDouble(Build.VERSION.RELEASE.substring(0, Math.min(3, Build.VERSION.RELEASE.length())));
			// Below 4.4 no listener is added and the scroll view keeps its layout margins.
			if (version < 4.4) {
			} else {
				final View decorView = getWindow().getDecorView();
				final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						decorView.getWindowVisibleDisplayFrame(r);
						int screenHeight = decorView.getRootView().getHeight();
						// Keyboard height is the root view height minus the visible frame bottom,
						// e.g. 1920 - 1200 = 720 px.
						int heightDifference = screenHeight - (r.bottom);
						android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) scrollView.getLayoutParams();
						// 只在边距变化时重新布局，否则每次布局都会再请求一次
						if (params.bottomMargin != heightDifference) {
						// The bottom margin lifts the scroll view above the keyboard.
						params.setMargins(0, 0, 0, heightDifference);
						scrollView.requestLayout();
						}
					}
				};
				decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
			}
		}
}

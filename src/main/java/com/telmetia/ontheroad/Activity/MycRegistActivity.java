/*
 * Runs a sign-up screen where the user enters a mobile number, a password twice and a verification
 * code. sendVerCode makes a six-digit code on the device and stores it with the number in valCode
 * and valMobile. It then passes both to SendMessageUtil off the main thread and starts a 60-second
 * resend countdown. regist checks the fields in order and calls the SOAP service only when the
 * typed code and number match the stored pair. The registration call runs on its own looper thread
 * and sets result code 2 on success. Layout helpers size a status-bar placeholder and pad the
 * scroll view above the soft keyboard.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.RoadUserEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.SendMessageUtil;
import com.telmetia.ontheroad.utill.SoapUtil;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

import java.security.SecureRandom;

/**
 * 注册
 */
@SuppressLint({ "HandlerLeak", "InlinedApi", "ClickableViewAccessibility" })
public class MycRegistActivity extends Activity {
	// Code from the last sendVerCode call; while it is empty, no non-empty typed code can match it
	// in regist.
	private String valCode = "";
	// regist also compares this number, so editing the number after a send means the user must ask
	// for a new code.
	private String valMobile = "";// 验证码发往的手机号
	private EditText myc_inputmobile, myc_password, myc_vercode,
			myc_newpassword;
	private Button myc_send;
	private CheckBox checkbox;
	private TextView collectback;
	// Written by the registration thread with the service reply; on failure that reply is shown as
	// the toast text.
	private String backValue = null;
	// One flag serves both password fields, so a tap on either icon acts on the state left by the
	// last toggle of either field.
	private Boolean passwordVisible = false;
	private ProgressDialog myDialog = null;
	// Holds the "pass" extra; "Guide" hides collectback and makes a successful registration open
	// the login screen.
	private String passFlag;
	// Counts 60 000 ms in 1000 ms steps and starts on every code request.
	private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

		@Override
		public void onTick(long l) {
			// Integer division drops the fraction: l = 45300 gives "45秒后重发".
			myc_send.setText(l / 1000 + "秒后重发");
			myc_send.setClickable(false);
		}

		@Override
		public void onFinish() {
			// Restores the button once the countdown ends so another code can be requested.
			myc_send.setEnabled(true);
			myc_send.setClickable(true);
			myc_send.setText(R.string.myc_send);
		}
	};
	ImageView imageView;
	private ScrollView scrollView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set first because both layout helpers below look up views in
		// it.
		setContentView(R.layout.activity_myc_regist);

		// The window draws under a translucent status bar, so setStatusBarHeight sizes a
		// placeholder view to keep content below it.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setStatusBarHeight();
		setScrollViewHeight();
		
		initView();
	}

	void initView() {
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		myc_inputmobile = (EditText) findViewById(R.id.myc_inputmobile);
		myc_password = (EditText) findViewById(R.id.myc_password);
		myc_vercode = (EditText) findViewById(R.id.myc_vercode);
		myc_newpassword = (EditText) findViewById(R.id.myc_newpassword);
		myc_send = (Button) findViewById(R.id.myc_send);
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		collectback = (TextView) findViewById(R.id.collectback);
		imageView = (ImageView) findViewById(R.id.statusbar);
		
		// May be null when the caller sets no extra; "Guide".equals(...) then stays false.
		passFlag = getIntent().getStringExtra("pass");
		if ("Guide".equals(passFlag)) {
			collectback.setVisibility(View.GONE);
		}

		// 判断版本,隐藏状态栏灰色条
		if (Integer.parseInt(android.os.Build.VERSION.SDK) < Build.VERSION_CODES.KITKAT) {
			imageView.setVisibility(View.GONE);
		}
		
		myc_inputmobile.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Index 2 is the right-hand compound drawable, used as the clear icon.
				Drawable drawable = myc_inputmobile.getCompoundDrawables()[2];
				// 如果右边没有图片，不再处理
				if (drawable == null)
					return false;
				// 如果不是抬起事件，不再处理
				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				// A tap counts as hitting the icon when it lands inside its width from the right
				// edge: width 600, padding 20 and icon 48 give x > 532.
				if (event.getX() > myc_inputmobile.getWidth()
						- myc_inputmobile.getPaddingRight()
						- drawable.getIntrinsicWidth()) {
					myc_inputmobile.setText("");
				}
				// Returning false lets the EditText still handle the touch for focus and cursor
				// placement.
				return false;
			}
		});
		myc_password.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				Drawable drawable = myc_password.getCompoundDrawables()[2];
				// 如果右边没有图片，不再处理
				if (drawable == null) {
					return false;
				}
				// 如果不是抬起事件，不再处理
				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				if (event.getX() > myc_password.getWidth()
						- myc_password.getPaddingRight()
						- drawable.getIntrinsicWidth()) {
					if (!passwordVisible) {
						// The eye icon is swapped to match the new state while the field switches
						// to visible text.
						myc_password.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.lyanjing1), null);
						myc_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						Editable etable = myc_password.getText();
						// Puts the cursor back at the end of the text after the input type
						// changes.
						myc_password.setSelection(etable.length());
						passwordVisible = true;
					} else {
						myc_password.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.lyanjing), null);
						myc_password.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_PASSWORD);
						Editable etable = myc_password.getText();
						myc_password.setSelection(etable.length());
						passwordVisible = false;
					}
				}
				return false;
			}
		});
		myc_newpassword.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				Drawable drawable = myc_newpassword.getCompoundDrawables()[2];
				// 如果右边没有图片，不再处理
				if (drawable == null) {
					return false;
				}
				// 如果不是抬起事件，不再处理
				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				if (event.getX() > myc_newpassword.getWidth()
						- myc_newpassword.getPaddingRight()
						- drawable.getIntrinsicWidth()) {
					// Reads the flag shared with myc_password, so this field's state follows
					// whichever field was toggled last.
					if (!passwordVisible) {
						myc_newpassword.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.lyanjing1), null);
						myc_newpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						Editable etable = myc_newpassword.getText();
						myc_newpassword.setSelection(etable.length());
						passwordVisible = true;
					} else {
						myc_newpassword.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.lyanjing), null);
						myc_newpassword.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_PASSWORD);
						Editable etable = myc_newpassword.getText();
						myc_newpassword.setSelection(etable.length());
						passwordVisible = false;
					}
				}
				return false;
			}
		});
	}

	/** 状态栏适配 */
	void setStatusBarHeight() {
		ImageView statusbar = (ImageView) findViewById(R.id.statusbar);
		// Stays 0 when the system dimension is missing, which collapses the placeholder.
		int result = 0;
		int resourceId = getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		// The placeholder's parent must be a LinearLayout for these layout params to apply.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, result);
		statusbar.setLayoutParams(params);
	}

	/** 点击查看用户协议 */
	public void protocol(View view) {
		// Only the page name and title are passed; MainWebViewActivity reads them as the "url" and
		// "title" extras.
		Intent intent = new Intent(getApplicationContext(), MainWebViewActivity.class);
		intent.putExtra("url", "protocol.html");
		intent.putExtra("title", "用户协议");
		startActivity(intent);
	}

	public void back(View view) {
		finish();
	}
	
	public void regist(View view) {
		// Checks run in order, and the first failure shows a toast and stops, so later fields are
		// never checked.
		if (myc_inputmobile.getText().toString() == null || myc_inputmobile.getText().toString().length() == 0) {
			Toast.makeText(getApplicationContext(),"手机号不能为空" , Toast.LENGTH_SHORT).show();
			return;
		}
		if (myc_password.getText().toString() == null
				|| myc_password.getText().toString().length() == 0) {
			Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (myc_newpassword.getText().toString() == null
				|| myc_newpassword.getText().toString().length() == 0) {
			Toast.makeText(getApplicationContext(), "请再次输入密码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!myc_newpassword.getText().toString().equals(myc_password.getText().toString())) {
			Toast.makeText(getApplicationContext(), "两次次输入密码不同", Toast.LENGTH_SHORT).show();
		}else if (myc_vercode.getText().toString()==null||myc_vercode.getText().toString().length()==0) {
			Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
		}else if (!checkbox.isChecked()) {
			Toast.makeText(getApplicationContext(), "请选择人在路上用户协议", Toast.LENGTH_SHORT).show();
		}else if (!valCode.equals(myc_vercode.getText().toString()) || !valMobile.equals(myc_inputmobile.getText().toString())) {
			Toast.makeText(getApplicationContext(), "验证码不对，请重新输入", Toast.LENGTH_SHORT).show();
		}else {
			myDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_LIGHT);
			myDialog.setMessage("注册……");
			myDialog.show();
			// The SOAP call runs off the main thread, while the progress dialog stays up until the
			// finally block.
			new Thread() {
				public void run() {
					try {
						// Gives this thread a looper so the Toast and Handler below can be created
						// on it.
						Looper.prepare();
						String URL = "RoadUserBillPort";
						String methodName = "regist";
						SoapObject roadUserEntityso = new SoapObject(
								"http://Bill.OnTheRoadService.boo.cn/",
								methodName);
						roadUserEntityso.addProperty("userLoginName", myc_inputmobile.getText().toString());
						roadUserEntityso.addProperty("userPassword", myc_password.getText().toString());
						PropertyInfo pi = new PropertyInfo();
						pi.setName("arg0");
						pi.setValue(roadUserEntityso);
						pi.setType(RoadUserEntity.class);
						SoapUtil soapUtil = new SoapUtil();
						// The service reply is compared as text; only the exact string "注册成功"
						// counts as success.
						backValue = soapUtil.ascTask(MycRegistActivity.this,methodName, pi, URL, "RoadUserEntity",RoadUserEntity.class);
						if ("注册成功".equals(backValue)) {
							// 回调结果码为2
							Intent intent = new Intent();
							// The result must be set before finish so the calling activity
							// receives code 2.
							setResult(2, intent);
							if ("Guide".equals(passFlag)) {
								startActivity(new Intent(MycRegistActivity.this, MycLoginActivity.class));
							}
							finish();
						}else {
							Toast.makeText(getApplicationContext(), backValue, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Runs on both success and failure, so the dialog never outlives the call.
						myDialog.dismiss();
						// The loop ends once the toast has had its time on screen; before Android 11 a
						// toast is shown and hidden through this looper.
						new Handler().postDelayed(new Runnable() { public void run() { Looper.myLooper().quit(); } }, 4000);
						// Blocks this thread until the delayed quit above runs about 4000 ms
						// later.
						Looper.loop();
					}
				};
			}.start();
		}
		
	}
	
	/** 发验证码 */
	public void sendVerCode(final View v) {
		// The scroll to the code field happens first, even when the number is empty and no code is
		// sent.
		handler.sendEmptyMessage(3);
		if (myc_inputmobile.getText().toString() == null
				|| myc_inputmobile.getText().toString().length() == 0) {
			Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// 6位随机验证码
		valCode = (new SecureRandom().nextInt(900000) + 100000) + "";
		// nextInt(900000) + 100000 spans 100000 to 999999, so the string always has exactly six
		// digits: 23456 becomes "123456".
		valCode = valCode.substring(0, 6);
		// The number is stored with the code so regist can reject a code that was used for a
		// different number.
		valMobile = myc_inputmobile.getText().toString();
		// 发送验证码
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// The send runs on the AsyncTask background thread because it does network work.
				SendMessageUtil.sendMessage(myc_inputmobile.getText().toString(),valCode);
				return null;
			}
		};
		task.execute();
		// The countdown makes the button unclickable on each tick, which blocks a repeat request
		// for 60 seconds.
		timer.start();
	}
	
	
	protected void setScrollViewHeight() {
		// Parses at most the first three characters of the release string: "4.4.2" gives 4.4,
		// "8.1.0" gives 8.1 and "10" gives 10.0.
		double sdk_version = Double.parseDouble(Build.VERSION.RELEASE
				.substring(0, Math.min(3, Build.VERSION.RELEASE.length())));
		if (sdk_version >= 4.4) {
			scrollView = (ScrollView) findViewById(R.id.scrollView1);
			final View decorView = getWindow().getDecorView();
			// 监听View大小的改变
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							Rect r = new Rect();
							// 获取当前界面可视部分
							decorView.getWindowVisibleDisplayFrame(r);
							// 获取屏幕的高度
							int screenHeight = decorView.getRootView()
									.getHeight();
							// 高度差即为当前软键盘的高度
							int heightDifference = screenHeight - r.bottom;
							LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) scrollView
									.getLayoutParams();
							// 只在边距变化时重新布局，否则每次布局都会再请求一次
							if (linearParams.bottomMargin != heightDifference) {
							linearParams.setMargins(0, 0, 0, heightDifference);
							scrollView.requestLayout(); // 使设置生效
							}
						}
					});
		}
	}

	// 验证码滑动部分
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Only what == 3, sent by sendVerCode, scrolls the form to its bottom.
			if (msg.what == 3) {
				scrollView.fullScroll(ScrollView.FOCUS_DOWN);
			}
		}
	};
}

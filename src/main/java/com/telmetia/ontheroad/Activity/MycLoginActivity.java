/*
 * Logs a user in by phone and password. After local validation, the credentials may be stored in
 * ACache, and the SOAP "login" method is called on a worker thread along with the push token. The
 * reply is kept in message and passed on through handler: what 0 toasts it, while what 1 has
 * setPublicData parse it into PublicData. setPublicData also fetches a RongCloud token if none
 * came back, connects, and opens the resume or home screen. passFlag from the "pass" extra changes
 * the back link, the result code and the home intent. The register and forgot-password screens
 * report back through result codes 2 and 3.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;
import com.tencent.android.tpush.XGPushConfig;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆
 */
@SuppressLint({ "InlinedApi", "ShowToast" })
public class MycLoginActivity extends Activity {

	private EditText myc_loginname;// 用户名
	private EditText myc_password;// 密码
	// Flipped by taps on the password field's right-hand icon; tells the listener which input type
	// and icon to switch to.
	private Boolean passwordVisible = false;// 控制密码可见和不可见
	private ProgressDialog myDialog = null;// 弹出登陆等待框
	private SoapUtil soapUtil = new SoapUtil();
	private UserUtil userUtil=new UserUtil();
	// 返回提示
	private String message;
	private String token;
	private PublicData publicData;
	private CheckBox remePwd;
	private ACache aCache;
	TextView collectback;
	// Shared by the register and forgot-password launches; onActivityResult switches on resultCode
	// alone.
	private static final int REQUESTCODE = 1;
	// "Guide" hides the back link; "MycManage" skips result 2 and makes the home screen open with
	// "GoHomeActivity".
	private String passFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myc_login);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		aCache = ACache.get(getApplicationContext());
		init();
	}

	@SuppressLint("ClickableViewAccessibility")
	public void init() {
		myc_loginname = (EditText) findViewById(R.id.myc_loginname);// 用户名
		remePwd = (CheckBox) findViewById(R.id.checkBox1);// 记住密码
		collectback= (TextView) findViewById(R.id.collectback);
		passFlag = getIntent().getStringExtra("pass");
		if ("Guide".equals(passFlag)) {
			collectback.setVisibility(View.GONE);
		}
		
		myc_loginname.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Index 2 is the right-hand drawable; a tap past width minus right padding minus
				// icon width clears the field, e.g. width 400, padding 20, icon 40 means x > 340.
				Drawable drawableRight = myc_loginname.getCompoundDrawables()[2];
				if (drawableRight != null && event.getAction() == MotionEvent.ACTION_UP)
				{
					if (event.getX() > myc_loginname.getWidth() - myc_loginname.getPaddingRight() - drawableRight.getIntrinsicWidth())
					{
						myc_loginname.setText("");
					}
				}
				// Returning false leaves normal EditText touch handling, such as focus and cursor
				// placement, in place.
				return false;
			}
		});
		
		myc_password = (EditText) findViewById(R.id.myc_password);// 密码
		myc_password.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				Drawable drawableRight = myc_password.getCompoundDrawables()[2];
				if (drawableRight != null && event.getAction() == MotionEvent.ACTION_UP) {
					if (event.getX() > myc_password.getWidth() - myc_password.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
						if (passwordVisible == false) {
							Drawable nav_up = getResources().getDrawable(R.drawable.lyanjing1);
							myc_password.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
							myc_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
								// Moves the cursor back to the end of the text after the input
								// type changes.
								Editable ea = myc_password.getText();
								myc_password.setSelection(ea.length());
							passwordVisible = true;
						} else {
							Drawable nav_up = getResources().getDrawable(R.drawable.lyanjing);
							myc_password.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
							myc_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
								Editable ea = myc_password.getText();
								myc_password.setSelection(ea.length());
							passwordVisible = false;
						}
					}
				}
				return false;
			}
		});

		// 记住密码
		try {
			// A missing cache entry that makes the chained trim throw NullPointerException is
			// caught below and leaves the box unchecked.
			if (aCache.getAsString("remebPwd").trim() != null) {
				boolean remebpwd = "true".equals(aCache.getAsString("remebPwd").trim());
				if (remebpwd) {
					myc_loginname.setText(aCache.getAsString("userName"));
					myc_password.setText(aCache.getAsString("passWord"));
				}
				remePwd.setChecked(remebpwd);
			} else {
				remePwd.setChecked(false);
			}
		} catch (NullPointerException e) {
			remePwd.setChecked(false);
		}
	}

	public void onLogin(View view) {
		if (myc_loginname.getText().toString() == null || myc_loginname.getText().toString().length() == 0) {
			Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
		} else if (myc_password.getText().toString() == null || myc_password.getText().toString().length() == 0) {
			Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
		} else {
			// Credentials are saved before the request, so the checkbox state persists even if
			// login then fails.
			remePwds();
			myDialog = new ProgressDialog(MycLoginActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
			myDialog.setMessage("登录……");
			myDialog.show();
			new Thread() {
				public void run() {
					try {
						Looper.prepare();
						String URLs = "RoadUserBillPort";
						String methodName = "login";
						message = soapUtil.ascTask(MycLoginActivity.this, URLs, methodName,
								new String[] { myc_loginname.getText().toString(), myc_password.getText().toString(),
										XGPushConfig.getToken(getApplicationContext()), "true" });
						// The two known failure texts become toasts via what 0; any other reply is
						// assumed to be user JSON and goes to what 1.
						if ("执行失败了".equals(message)) {
							message = "登陆失败";
							handler.sendEmptyMessage(0);
						} else if ("当前网络质量不佳，请链接网络……".equals(message)) {
							message = "当前网络质量不佳，请链接网络……";
							handler.sendEmptyMessage(0);
						} else {
							handler.sendEmptyMessage(1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						myDialog.dismiss();
						// 处理完已发出的消息后结束本线程的消息循环
						Looper.myLooper().quitSafely();
						Looper.loop();
					}
				};
			}.start();
		}
	}

	public void remePwd(View view) {
		remePwds();

	}

	// userName/passWord keep the credentials only while the box is checked and are blanked
	// otherwise; userNames/passWords always hold the last typed values, and remebPwd is stored as
	// "true" or "false".
	private void remePwds() {
		if (remePwd.isChecked()) {
			aCache.put("userName", myc_loginname.getText().toString());
			aCache.put("passWord", myc_password.getText().toString());
		} else {
			aCache.put("userName", "");
			aCache.put("passWord", "");
		}
		aCache.put("userNames", myc_loginname.getText().toString());
		aCache.put("passWords", myc_password.getText().toString());
		aCache.put("remebPwd", remePwd.isChecked() + "");
	}

	public void back(View view) {
		finish();
	}

	// 注册
	public void regist(View view) {
		Intent i = new Intent(MycLoginActivity.this, MycRegistActivity.class);
		startActivityForResult(i, REQUESTCODE);
	}

	// 忘记密码
	public void forPwd(View view) {
		Intent i = new Intent(MycLoginActivity.this, MycLookpwdActivitity.class);
		startActivityForResult(i, REQUESTCODE);
	}

	// QQ登陆
	public void qqLogin(View view) {
		Toast.makeText(getApplicationContext(), "敬请期待...", Toast.LENGTH_SHORT).show();
	}

	// 微博登陆
	public void weiboLogin(View view) {
		Toast.makeText(getApplicationContext(), "微博登录微博登录微博登录微博登录", Toast.LENGTH_SHORT).show();
	}

	// 获取公共数据
	public void setPublicData(String message) {
		publicData = (PublicData) getApplication();
		try {
			// Non-JSON replies, or a reply missing any key read below, throw JSONException, and
			// the catch shows the raw reply as a toast.
			JSONObject json = new JSONObject(message);// 创建JSONObject对象
			// 将message进行解析，并将数据存到公共数据库类
			publicData.setUserID(json.get("userID").toString());
			publicData.setHeadUrl(json.get("staffImg").toString());
			publicData.setStaffId(json.get("staffID").toString());
			publicData.setToTurId(json.get("tutorId").toString());
			publicData.setUserName(json.get("userNickName").toString());
			publicData.setTutorImg(json.get("tutorImg").toString());
			publicData.setLevelSrc(json.get("levelSrc").toString());
			token = json.get("rongToken").toString();
			// 融云初始化；没有 token 时在分线程获取（网络调用），取到后回主线程连接
			if (token == null || "null".equals(token) || "".equals(token)) {
				new Thread() {
					public void run() {
						token = getIntToken();
						publicData.setRongToken(token);
						runOnUiThread(new Runnable() {
							public void run() {
								initCon();
							}
						});
					}
				}.start();
			} else {
				publicData.setRongToken(token);
				initCon();
			}
			// Result 2 tells the caller that login succeeded, except when the caller is account
			// management.
			if (!"MycManage".equals(passFlag)) {
				Intent intent = new Intent();
				setResult(2, intent);
			}
			// 根据是否已有简历决定跳转页面；从账号管理来时首页打开个人中心
			if (userUtil.hasResume(publicData.getStaffId())==0) {
				startActivity(new Intent(MycLoginActivity.this, MycResumeActivity.class));
			}else {
				startActivity(new Intent(MycLoginActivity.this, HomeActivity.class).putExtra("intent", "MycManage".equals(passFlag) ? "GoHomeActivity" : null));
			}
			finish();
		} catch (JSONException e) {
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 获取融云初始化token
	 */
	public String getIntToken() {
		// Relies on userID, userName and headUrl, which setPublicData fills in before starting the
		// thread that calls this.
		String[] paramslist = { publicData.getUserID(), publicData.getUserName(),
				ImgUtils.getImgUrl(publicData.headUrl.trim()) };
		String URLs = "RoadIoRongBillPort";
		String methodName = "getToken";
		return soapUtil.ascTask(MycLoginActivity.this, URLs, methodName, paramslist);

	}

	// 融云初始化
	public void initCon() {
				try {
					// Only failures surface, as a toast from onError; a successful connection and
					// an incorrect token are both ignored.
					RongIM.connect(token, new RongIMClient.ConnectCallback() {
						@Override
						public void onTokenIncorrect() {
						}

						@Override
						public void onSuccess(String userId) {
							// 此处处理连接成功。
						}

						@Override
						public void onError(RongIMClient.ErrorCode errorCode) {
							/**
							 * 此处处理连接错误。
							 */
							Toast.makeText(MycLoginActivity.this, "初始化失败，请稍后重试……………",
									Toast.LENGTH_SHORT).show();
						}
					});
				} catch (ExceptionInInitializerError e) {
				}
	}

	// Runs on the main thread, so the parsing and navigation in setPublicData happen there;
	// message is written by the worker before the message is sent.
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			} else if (msg.what == 1) {
				// 获取数据
				setPublicData(message);
			}
		};
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 2 shows the registration toast and code 3 the password-recovery toast; any other
		// code, including a cancelled screen, shows nothing.
		switch (resultCode) {
		case 2:
			Toast.makeText(getApplicationContext(), "注册成功，请登录……", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(getApplicationContext(), "密码已找回，请登录……", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}

	}

}

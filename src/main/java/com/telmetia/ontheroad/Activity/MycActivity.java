/*
 * Runs the user-center screen: it shows the login state, nickname, avatar, level image and a
 * banner, and badges with counts for pending, answered and to-be-rated applications. onCreate
 * registers for push, binds the views, checks the login and starts location updates, and onResume
 * refreshes everything each time the screen returns. Counts are fetched by a SOAP call on a
 * short-lived HandlerThread and written into the static strings; mHandler message 2 then applies
 * them on the main thread, while message 1 loads the three images. Most taps first pass through
 * isLogin, and the first location fix is stored in the shared application object.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.BaseData;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.RoundImageView;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"InlinedApi", "UseValueOf", "HandlerLeak"})
public class MycActivity extends Activity implements TencentLocationListener {

	// The Application object, cast in initView; it holds the user id, name, image URLs and
	// coordinates that other screens also read.
	private PublicData publicData;
	private String headUrl;
	private TextView textView1; //登录后消失的提示 未登录...
	private String userId;
	private SoapUtil soapUtil = new SoapUtil();
	private ImageView img;//顶部...
	private UserUtil userUtil = new UserUtil();
	// Holds the result of the latest login check; set by isLogin and trueLogin.
	private boolean flag=false;
	private RoundImageView myc_login;//左上角头像
	private ImageView myc_ulevel;//等级
	private static final int REQUESTCODE = 1;
	// Counts isLogin calls; the "please log in" toast is skipped only while this is still 0.
	private int qdNum = 0;
	public static ImageView image_message;
	public static String messNum;//消息条数
	private Integer messageNum=0;
	public static TextView myc_uname;// 昵称
	public static TextView appling_text;//等待批复的显示条数
	public static TextView appled_text;//已被批复的显示条数
	public static TextView appraise_text;//待评价的显示条数
	public static ImageView appling_img;//等待批复的图标
	public static ImageView appled_img;//已被批复的图标
	public static ImageView appraise_img;//待评价的图标
	private MyHandler myHandler = null;
	// Counts kept as text, written by MyHandler on its background thread and read by mHandler
	// message 2; "0" means hide that badge's icon.
	public static String appling = "0";
	public static String appled = "0";
	public static String appraise = "0";
	

	// Built without a Looper while the activity is constructed, so it handles messages on the main
	// thread. what=1 reloads the images and what=2 applies the counts.
	public Handler mHandler = new Handler(){ //设置头像和显示条数
		@SuppressLint("HandlerLeak") 
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			case 1://设置图片的即时更新
				ImgUtils.getHttpBitmap(headUrl, myc_login, R.drawable.kefu_img);
				ImgUtils.getHttpBitmap(publicData.getLevelSrc(), myc_ulevel, R.drawable.myc_level1);
				// The banner URL is the service base, which a system property can override, plus a
				// fixed file path.
				ImgUtils.getHttpBitmap(System.getProperty("ontheroad.service", "http://203.0.113.10:8080/OnTheRoadService/")+"download/myc_rs.jpg", img, R.drawable.myc_rs);
				break;
			case 2:
				// A count of "0" hides only the icon; the text view keeps its current visibility,
				// which onStop sets to GONE.
				if (!"0".equals(appling)) {
					appling_img.setVisibility(View.VISIBLE);
					appling_text.setVisibility(View.VISIBLE);
					appling_text.setText(appling);
				}else{
					appling_img.setVisibility(View.GONE);
				}

				if (!"0".equals(appled)) {
					appled_img.setVisibility(View.VISIBLE);
					appled_text.setText(appled);
					appled_text.setVisibility(View.VISIBLE);
				}else {
					appled_img.setVisibility(View.GONE);
				}
			
				if (!"0".equals(appraise)) {
					appraise_img.setVisibility(View.VISIBLE);
					appraise_text.setText(appraise);
					appraise_text.setVisibility(View.VISIBLE);
				}else {
					appraise_img.setVisibility(View.GONE);
				}							
				break;
			}
			super.handleMessage(msg);
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myc);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //半透明状态栏
		XGPushConfig.enableDebug(this, true);
		// Push registration comes before the push service is started.
		XGPushManager.registerPush(this);
		Intent service = new Intent(this,XGPushService.class);//信鸽
		startService(service);
		// initView must run first: onLogin needs publicData and myc_uname, and startLocation needs
		// mLocationManager, all assigned there.
		initView();
		onLogin();
		startLocation(); 
	}

	/** 初始化控件的方法 */
	void initView() {
		publicData = (PublicData) getApplication();
		textView1 = (TextView) findViewById(R.id.textView1);
		myc_ulevel = (ImageView) findViewById(R.id.myc_ulevel);
		myc_login = (RoundImageView) findViewById(R.id.myc_login);
		myc_uname = (TextView) findViewById(R.id.myc_uname);
		appling_text = (TextView) findViewById(R.id.myc_appling_messag_num);
		appled_text = (TextView) findViewById(R.id.myc_appled_messag_num);
		appraise_text = (TextView) findViewById(R.id.myc_appraise_messag_num);
		appling_img = (ImageView) findViewById(R.id.myc_appling_messag);
		appled_img = (ImageView) findViewById(R.id.myc_appled_messag);
		appraise_img = (ImageView) findViewById(R.id.myc_appraise_messag);
		img = (ImageView) findViewById(R.id.img);
		// Image loading is posted with a 300 ms delay instead of running inline.
		mHandler.sendEmptyMessageDelayed(1, 300);
		HomeActivity.newmessage.setVisibility(View.INVISIBLE);  
		mLocationManager = 
				TencentLocationManager.getInstance(this);   
	}
	
	
	@Override
	protected void onResume() {	
		super.onResume();
		// Each return to the screen, for example after logging in or editing the profile,
		// refreshes the avatar, name, images and badge counts.
		setupHead();
		onLogin();
		mHandler.sendEmptyMessageDelayed(1,300);
		 getShowNum();
	}
	

	@Override
	protected void onStop() {
		
		super.onStop();	
		// Badges are hidden while the screen is stopped so old counts don't show before the next
		// fetch finishes.
		appling_img.setVisibility(View.GONE);
		appling_text.setVisibility(View.GONE);
		appled_img.setVisibility(View.GONE);
		appled_text.setVisibility(View.GONE);
		appraise_img.setVisibility(View.GONE);
		appraise_text.setVisibility(View.GONE);
	}



	/**
	 * 判断用户登录了没有，登录了就显示用户名，否则显示"人在路上"
	 */
	public void onLogin(){
		userId = publicData.getUserID();
		// isLogin returns 0 for a logged-out user; then the default title is shown instead of the
		// user name.
		if(userUtil.isLogin(userId)==0){
			myc_uname.setText("人在路上");
		}else{
			trueLogin();
		}		
	}

	/** 单击事件处理 */
	public void myClick(View v) {
		// Settings opens without a check; every other destination opens only when isLogin()
		// returns true.
		switch (v.getId()) {
		case R.id.myc_setup: //跳转到设置界面
			startActivity(new Intent(this, MycSetupActivity.class));		
			break;
		case R.id.myc_applying_layout: //跳转到等待批复的界面		
			if(isLogin()){
				// The three badge rows open the same activity; only the isAudit extra differs:
				// "n", "y" or "appraise".
				startActivity(new Intent(this, MycMyApplyActivity.class).putExtra("isAudit", "n"));
			}
			break;		
		case R.id.myc_appled_layout: //跳转到已被批复的界面
			if(isLogin()){
				Intent intent = new Intent(this, MycMyApplyActivity.class);
				intent.putExtra("isAudit", "y");
				startActivity(intent);
			}
			break;
		case R.id.myc_appraise_layout: //跳转到被评价的界面
			if(isLogin()){
				Intent intent = new Intent(this, MycMyApplyActivity.class);
				intent.putExtra("isAudit", "appraise");
				startActivity(intent);
			}
			break;
		case R.id.myc_rs: //跳转到求职查询页面
			if(isLogin()){
				startActivity(new Intent(this, MycRsQueryActivity.class));
			}
			break;
		case R.id.myc_tutorresume:   //点击事件判断登录了没有
			if(isLogin()){
				createDialog();
			}		
			break;
		case R.id.myc_collect: //跳转到收藏界面
			if(isLogin()){
				startActivity(new Intent(this, MycCollectActivity.class));
			}
			break;

		case R.id.myc_friend: //跳转到朋友界面
			if(isLogin()){
				startActivity(new Intent(this, MycFriendActivity.class));
			}			
			break;
		
		}
	}

	/**
	 * 判断是否登录的方法 若登录则返回true
	 * 
	 * @return
	 */
	public boolean isLogin() {
		// Re-reads the user id on every call. Example: logged out, first tap gives qdNum 0, so no
		// toast, returns false and qdNum becomes 1; the next tap shows the toast.
		userId = publicData.getUserID();  
		if (userUtil.isLogin(userId) == 0) {
			if (qdNum != 0) {
				Toast.makeText(getApplicationContext(), "请先登录……",
						Toast.LENGTH_SHORT).show();
			}
			flag = false;
		} else {
			flag = true;
		}
		qdNum++; 
		return flag;
	} 


	/** 登录 */
	public void login(View view) {
		// Uses the userId last read by onLogin or isLogin. Logged out opens the login screen with
		// request code 1; logged in opens the resume form (request 2) if hasResume returns 0,
		// otherwise shows the resume detail and closes this screen.
		if(userUtil.isLogin(userId)==0){
			Intent intent = new Intent(this, MycLoginActivity.class);
			intent.putExtra("pass", "MainMyc"); 
			startActivityForResult(intent, REQUESTCODE);
		}else{
			if(userUtil.hasResume(publicData.getStaffId())==0){
				startActivityForResult(new Intent(this, MycResumeActivity.class),2);
			}else{
				Intent resumeDetailIntent = new Intent(this,MycResumeDetailActivity.class);
				resumeDetailIntent.putExtra("resumeJson", "");
				resumeDetailIntent.putExtra("opentype", "user");
				startActivity(resumeDetailIntent);
				finish();
			}
		}
	}

	@Override
	public void onLocationChanged(final TencentLocation location, final int error,
			String reason) {
		// Only a successful fix is stored, as strings, and updates then stop, so each
		// startLocation call keeps one fix; errors leave updates running.
		if (error == TencentLocation.ERROR_OK) {
			// 定位成功
			publicData.setLng(location.getLongitude() + "");
			publicData.setLat(location.getLatitude() + "");
			
			stopLocation();
		}
	}
	@Override
	public void onStatusUpdate(String name, int status, String desc) {

	}

	/**
	 * 开始定位。
	 */
	public void startLocation() { 
		// Asks for updates every 5000 ms at request level 4.
		TencentLocationRequest request = TencentLocationRequest.create()
				.setInterval(5000).setRequestLevel(4);
		mLocationManager.requestLocationUpdates(request, this);
	}

	/**
	 * 停止定位。
	 */
	public void stopLocation() { 
		mLocationManager.removeUpdates(this);
	}	

	private TencentLocationManager mLocationManager; //定位

	/**
	 * 登录返回时调用
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 coming back from the login request counts as a successful login;
		// setupHead runs for every returned result, including the resume form's.
		if(resultCode == 2 && requestCode == REQUESTCODE){
			trueLogin();
			startLocation(); 
			Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
		}
		setupHead();
	}
	
	/**
	 * 获取显示条数
	 */

	void getShowNum() { 
		BaseData data=new BaseData();
		// Without a network no thread starts and the counts keep their previous values.
		if (data.isNetworkConnected(MycActivity.this)) {  
			// Each call creates a new HandlerThread; MyRunnable quits its looper after posting, so
			// each thread ends after one fetch.
			HandlerThread handlerThread = new HandlerThread("handler_thread");
			handlerThread.start();  
			myHandler = new MyHandler(handlerThread.getLooper()); 
			myHandler.post(new MyRunnable());
		}
	}

	/**
	 * 获取显示条数的分线程
	 */
	private class MyHandler extends Handler {

		public MyHandler() {
		}

		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {

			// Runs on the background thread and reads the keys applyingNum, appliedNum and
			// evaluateNum in that order. On a JSONException the keys read before the failure are
			// already stored and the rest keep their old values.
			Bundle bundle = (Bundle) msg.obj;
			String countsJson = bundle.getString("backValue");
			try {
						JSONObject	rsJson=
							new JSONObject(countsJson);
						appling=rsJson.get("applyingNum").toString();
						appled=rsJson.get("appliedNum").toString();
						appraise=rsJson.get("evaluateNum").toString();
			} catch (JSONException e) {  
				e.printStackTrace();
			}
			// Sent even after a parse failure, so the badges are redrawn with whatever values the
			// strings hold; views are changed only on the main thread.
			mHandler.sendEmptyMessage(2); 
			super.handleMessage(msg);
		}
	}
	
	private class MyRunnable implements Runnable {
		@Override  
		public void run() {
			try {
				// The message targets whatever myHandler holds when this runs; each getShowNum
				// call starts a fresh thread and replaces it, and each thread ends after this run.
				Message msg = Message.obtain(myHandler);
				String URLs = "RoadApplyBillPort";// 服务名
				String methodName = "getNumWithWork";// 获取显示条数的服务的方法名
				
				// The user id is the only parameter of the count service.
				String[] parameterList = { userId};
				String backValue = soapUtil.ascTask(MycActivity.this, URLs,
						methodName, parameterList);
				
				Bundle bundle = new Bundle();
				bundle.putString("backValue", backValue);
				msg.obj = bundle;
				msg.sendToTarget(); 
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Messages already queued here are still handled before the thread's loop ends.
			Looper.myLooper().quitSafely();

		}
	}
	
	/**
	 * 设置用户中心的昵称和头像的方法
	 */
	private void trueLogin() {
		// Clears the "not logged in" hint, shows the stored user name and then reloads the avatar.
		flag = true;
		textView1.setText("");
		myc_uname.setText(publicData.getUserName());
		setupHead();
	}


	/**
	 * 更新头像
	 */
	private void setupHead() {
		try {
			// A head URL of "false" means no image, and the default avatar and level drawables are
			// set. Any exception, such as trimming a null URL field, leaves the images unchanged.
			headUrl = userUtil.getHeadImgUrl(publicData.getHeadUrl().trim(), publicData.getTutorImg().trim());
			if (!"false".equals(headUrl)) {
				mHandler.sendEmptyMessageDelayed(1, 10);
			} else {
				myc_login.setImageResource(R.drawable.kefu_img);
				myc_ulevel.setImageResource(R.drawable.myc_level1);
			}
		} catch (Exception e) {

		}
	} 

	//2秒内连续两次点击退出程序
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Example: back presses at 0 ms and 1500 ms exit the process; presses at 0 ms and 2500
			// ms each show the toast and record the new time.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}

		}
		// Returns true for every key, so all key events stop here, not just back.
		return true;
	}
	
	/**
	 * 创建一个对话框的方法，上传邀请码
	 */
	private String input;

	@SuppressLint({ "InflateParams", "ShowToast" })
	void createDialog() {
		//实例化对话框的页面布局
		View view = LayoutInflater.from(this).inflate(R.layout.activity_myc_instrdialog, null);
		// The dialog is created and shown with the inflated view before its buttons are looked up
		// in that view.
		AlertDialog.Builder builder = new AlertDialog.Builder(MycActivity.this,AlertDialog.THEME_HOLO_LIGHT);
		final AlertDialog dialog = builder.create();
		dialog.setView(view);
		dialog.show();
		final EditText editText = (EditText) view.findViewById(R.id.myc_input);
		Button sure = (Button) view.findViewById(R.id.myc_sure);
		Button cancel = (Button) view.findViewById(R.id.myc_cancel);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				input = editText.getText().toString();
				// Empty input only shows a toast; otherwise the code is checked by a blocking SOAP
				// call on a new thread.
				if (input.equals("")) {
					Toast.makeText(getApplicationContext(), "输入内容不能为空！", Toast.LENGTH_SHORT)
					.show();
				} else {

					new Thread() {
						@Override
						public void run() {

							String[] parameterList = { input };
							String URLs = "RoadTutorBillPort";
							String methodName = "compareRandom";
							String backValue = soapUtil.ascTask(MycActivity.this, URLs,
									methodName, parameterList);

							// Only the exact reply "Y" accepts the code, which is then passed to
							// MycInstrActivity as "content"; any other reply shows the toast
							// through the UI thread.
							if (!"Y".equals(backValue)) {
								// Toast 需在主线程中显示
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(getApplicationContext(),
												"您的邀请码不正确，请重新输入！", Toast.LENGTH_SHORT).show();
									}
								});
							} else {
								Intent intent = new Intent();
								intent.putExtra("content", input);
								intent.setClass(MycActivity.this,MycInstrActivity.class);
								startActivity(intent);
								dialog.dismiss();
							}
						}

					}.start();

				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}

/*
 * Splash screen that starts location updates, registers for push, deletes cached user images,
 * tries an automatic login and then moves to the next screen. autoLogin runs the login chain on
 * one background thread. That chain logs in, stores the reply in the shared PublicData, reads the
 * index image count, resolves the user's id, name, avatar and chat token, connects to chat and may
 * delete a staff record. A second thread waits 500 ms and asks the handler to open GuideActivity
 * on first run or HomeActivity otherwise. The two threads are never joined, so navigation does not
 * wait for login. Location fixes are written to ACache under "citys" and to PublicData as
 * longitude and latitude.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.BaseData;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该Activity用于初始化页面后进入主界面，初始化定位信息
 */
@SuppressWarnings("deprecation")
@SuppressLint("HandlerLeak")
public class SplashActivity extends Activity implements TencentLocationListener {
	/**
	 * Set from the "userImgNum" value in the aboutIndexImg reply; it stays 0 if that step fails.
	 */
	public static int indexImgCount;
	private String citys;
	private ACache aCache;
	private String userName;
	private String headUrl;
	private String token;
	private String userId;
	PublicData publicData;
	private SoapUtil soapUtil = new SoapUtil();
	private TencentLocationManager mLocationManager;
	/**
	 * Preference file and key that isFirstEnter reads; nothing in this class writes them.
	 */
	private static final String SHAREDPREFERENCES_NAME = "my_pref";
	private static final String KEY_GUIDE_ACTIVITY = "guide_activity";
	private boolean mFirst;
	private BaseData baseData;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
		publicData = (PublicData) getApplication();
		aCache = ACache.get(this);
		mLocationManager = TencentLocationManager.getInstance(this);
		startLocation();
		baseData = new BaseData();
		Context context = getApplicationContext();
		XGPushConfig.enableDebug(this, true);
		XGPushManager.registerPush(context);
		Intent service = new Intent(context, XGPushService.class);
		context.startService(service);
		mFirst = isFirstEnter(SplashActivity.this, this.getClass().getName());
		deleteUserImages();
		autoLogin();
	}

	/**
	 * Returns false for a null context or an empty class name. Otherwise it returns true unless
	 * the stored value equals "false" ignoring case, so a missing key (read as "") counts as a
	 * first run. The className value is only checked, never used further.
	 */
	private boolean isFirstEnter(Context context, String className) {
		if (context == null || className == null || "".equalsIgnoreCase(className))
			return false;
		String mResultStr = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
				.getString(KEY_GUIDE_ACTIVITY, "");
		if (mResultStr.equalsIgnoreCase("false"))
			return false;
		else
			return true;
	}

	public void startLocation() {
		// Requests a location update every 5000 ms.
		TencentLocationRequest request = TencentLocationRequest.create().setInterval(5000)
				.setRequestLevel(4);
		mLocationManager.requestLocationUpdates(request, this);
	}

	public void stopLocation() {
		mLocationManager.removeUpdates(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listener even when no successful fix ever arrived.
		stopLocation();
	}

	@Override
	public void onLocationChanged(TencentLocation location, int error, String reason) {
		// Error 0 means a fix. The code caches the city, stores the coordinates as strings and
		// stops updates after this first good fix. On any other error it caches a fixed fallback
		// city and keeps listening.
		if (error == 0) {
			try {
				citys = location.getCity();
			} catch (Exception e) {
				citys = "成都市";
			}
			aCache.put("citys", citys);
			publicData.setLng("" + location.getLongitude());
			publicData.setLat("" + location.getLatitude());
			// The handler acts only on message 0, so this message causes no navigation.
			handler.sendEmptyMessage(3);
			stopLocation();
		} else {
			aCache.put("citys", "成都");
		}

	}

	@Override
	public void onStatusUpdate(String name, int status, String desc) {

	}

	public void autoLogin() {
		// With no network the app only shows a toast and skips login, but the navigation thread
		// below still starts.
		if (baseData.isNetworkConnected(this)) {
			new Thread() {
				@Override
				public void run() {
					try {
						String URLs = "RoadUserBillPort";
						String methodName = "login";
						// The parameters are the cached user name, the cached password, the push
						// token and the literal "true".
						String[] parameterList = { aCache.getAsString("userName"), aCache.getAsString("passWord"),
								XGPushConfig.getToken(getApplicationContext()), "true" };
						String message = soapUtil.ascTask(SplashActivity.this, URLs, methodName, parameterList);
						// The reply is stored only when it differs from the two fixed status
						// messages it is compared against.
						if (!"当前网络质量不佳，请链接网络……".equals(message)&&!"数据连接异常,请联系人在路上……".equals(message)){
							setPublicData(message);
						}
						// Runs even if login was skipped. A non-JSON reply or a non-numeric count
						// throws, and that skips initdata and deleteStaff.
						String backValue = soapUtil.ascTask(SplashActivity.this, "RoadCheckAPPBillPort",
								"aboutIndexImg");
						JSONObject jsonObject = new JSONObject(backValue);
						indexImgCount = Integer.parseInt(jsonObject.getString("userImgNum"));
						initdata();
						deleteStaff();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		} else {
			Toast.makeText(this, "请检查网络连接………………", Toast.LENGTH_SHORT).show();
		}
		new Thread() {
			@Override
			public void run() {
				try {
					sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	Handler handler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Intent mIntent = new Intent();
				if (mFirst) {
					mIntent.setClass(SplashActivity.this, GuideActivity.class);
				} else {
					mIntent.setClass(SplashActivity.this, HomeActivity.class);
				}
				startActivity(mIntent);
				// Finishing triggers onDestroy, which stops location updates even if no fix
				// arrived.
				finish();
			}
		};
	};

	protected ContextWrapper getContext() {
		return null;
	}

	/**
	 * Runs after initdata, so userId is already resolved and may be "-1". When no user name is
	 * known (null, empty or "null"), it asks the server to delete the staff record and clears the
	 * head URL and staff id.
	 */
	void deleteStaff() {
		if (publicData.getUserName() == null || "".equals(publicData.getUserName())
				|| "null".equals(publicData.getUserName())) {
			String URLs = "RoadStaffBillPort", methodName = "deleteStaff";
			String[] paramslist = { userId };
			soapUtil.ascTask(SplashActivity.this, URLs, methodName, paramslist);
			publicData.setHeadUrl(null);
			publicData.setStaffId(null);
		}
	}

	/**
	 * The local publicData refers to the same application object as the field.
	 */
	public void setPublicData(String message) {
		PublicData publicData = (PublicData) getApplication();
		JSONObject json;
		try {
			json = new JSONObject(message);
			// If the message is not JSON or lacks "userID", the method returns and leaves
			// PublicData unchanged. Each later key is optional on its own, so a missing key skips
			// only that one setter.
			publicData.setUserID(json.get("userID").toString());
		} catch (JSONException e) {
			return;
		}
		try {
			publicData.setStaffId(json.get("staffID").toString());
		} catch (JSONException e1) {
		}
		try {
			publicData.setToTurId(json.get("tutorId").toString());
		} catch (JSONException e) {
		}

		try {
			publicData.setUserName(json.get("userNickName").toString());
		} catch (JSONException e) {

		}

		try {
			publicData.setHeadUrl(json.get("staffImg").toString());
		} catch (JSONException e) {
		}
		try {
			publicData.setRongToken(json.get("rongToken").toString());
		} catch (JSONException e) {
		}
		try {
			publicData.setTutorImg(json.get("tutorImg").toString());
		} catch (JSONException e) {
		}

		try {
			publicData.setLevelSrc(json.get("levelSrc").toString());
		} catch (JSONException e) {
		}
	}

	public void initdata() {
		getUserData();
		initCon();
	}

	/**
	 * Fills userId, userName, headUrl and token from PublicData. When a value is null, the
	 * NullPointerException is caught and a fallback is used: "-1", a fixed default name, or null.
	 */
	public void getUserData() {

		try {
			userId = publicData.getUserID().trim();
		} catch (NullPointerException e) {
			userId = "-1";
		}
		try {
			userId = publicData.getUserID().trim();
		} catch (NullPointerException e) {
			userId = "-1";
		}

		try {
			userName = publicData.getUserName().trim();
		} catch (NullPointerException e) {
			userName = "小倩";
		}
		try {
			headUrl = ImgUtils.getImgUrl(publicData.headUrl.trim());
		} catch (NullPointerException e) {
			headUrl = null;
		}
		try {
			token = publicData.getRongToken();
			// A null token throws on length() before the null test and reaches the catch, so null,
			// empty and "null" all lead to getIntToken.
			if (token.length() <= 0 || "null".equals(token) || token == null) {
				getIntToken();
			}
		} catch (NullPointerException er) {
			getIntToken();
		}
	}

	/**
	 * Connects the chat client with the resolved token. Only a connection error shows a toast, and
	 * an ExceptionInInitializerError from the call is ignored.
	 */
	public void initCon() {
		try {
			RongIM.connect(token, new RongIMClient.ConnectCallback() {
				/**
				 * Token 错误
				 */
				@Override
				public void onTokenIncorrect() {

				}

				/**
				 * 连接融云成功
				 */
				@Override
				public void onSuccess(String userid) {

				}

				/**
				 * 连接融云失败
				 */
				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					Toast.makeText(SplashActivity.this, "初始化失败，请稍后重试……………", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (ExceptionInInitializerError e1) {
		}
	}

	/**
	 * Requests a new token, passing userId, userName and headUrl, only when UserUtil.isEmpty
	 * reports the stored token empty. The result goes into the token field, not into PublicData.
	 */
	public void getIntToken() {
		token = publicData.getRongToken();
		if (UserUtil.isEmpty(token)) {
			String[] paramslist = { userId, userName, headUrl };
			String URLs = "RoadIoRongBillPort";
			String methodName = "getToken";
			token = soapUtil.ascTask(this, URLs, methodName, paramslist);
		}
	}

	/**
	 * Deletes the files directly inside two fixed storage folders. A folder that does not exist
	 * fails isDirectory and is skipped, and a non-empty subfolder is not removed by delete.
	 */
	void deleteUserImages() {
		File file1 = new File("/storage/sdcard0/rzls/Img/user");
		if (file1.isDirectory()) {
			File[] files = file1.listFiles();
			int length = files.length;
			for (int i = 0; i < length; i++) {
				files[i].delete();
			}
		}
		File file2 = new File("/storage/sdcard1/rzls/Img/user");
		if (file2.isDirectory()) {
			File[] files2 = file2.listFiles();
			int length2 = files2.length;
			for (int i2 = 0; i2 < length2; i2++) {
				files2[i2].delete();
			}
		}
	}

}

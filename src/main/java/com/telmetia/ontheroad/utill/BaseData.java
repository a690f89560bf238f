/*
 * Static helpers around login and connectivity. userLogin replays a remembered login from ACache
 * through SoapUtil and maps the service's failure replies to "false"; getUserId reads the user and
 * staff ids from the PublicData application object and encodes login state in the returned string.
 * The instance methods ask ConnectivityManager whether a network is active and of which kind.
 */
package com.telmetia.ontheroad.utill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telmetia.ontheroad.Entity.PublicData;
import com.tencent.android.tpush.XGPushConfig;

/**
 * 类说明：基础数据类:用来提供系统使用到的基础数据和参数等。
 *
 */
@SuppressLint("DefaultLocale")
public class BaseData {
	//网络请求类型
	 public static final int NETTYPE_WIFI = 0x01;  
	 /**
	  * getNetworkType returns one of these codes, or 0 when there is no network or it is not
	  * recognized.
	  */
	 public static final int NETTYPE_CMWAP = 0x02;  
	 public static final int NETTYPE_CMNET = 0x03;

	public static void getPri(){
	}
	
	public static  void getCity() {
	}

	public static void getCityPri() {
	}
	
	public static void getJobType() {
	}
	
	public static void getDsType() {
	}
	
	/**
	 * 描述：登录1
	 *
	 * @return 登录结果,失败时为 "false"
	 */
		public static String userLogin(Activity activity) {
			aCache = ACache.get(activity.getApplicationContext());
			try {
			// Only a cached remebPwd of "true" leads to a login call; any other value falls
			// through to "false".
			if (!UserUtil.isEmpty(aCache.getAsString("remebPwd"))
					&& "true".equals(aCache.getAsString("remebPwd").trim())) {
				String userName = aCache.getAsString("userName");
				String passWord = aCache.getAsString("passWord");
				// 调用的WebService路径
				String URL = "RoadUserBillPort";
				// 方法名
				String methodName = "login";

				// The third argument is the device's push token from XGPushConfig, sent along with
				// the cached name and password.
				String[] parameterList = new String[]{userName, passWord,
						XGPushConfig.getToken(activity.getApplicationContext())};

				SoapUtil soapUtil = new SoapUtil();
				String s = soapUtil.ascTask(activity, URL, methodName, parameterList).trim();
				// Three known error replies and a blank reply become "false"; anything else is
				// returned as the login result. A null reply makes trim throw, and the catch below
				// turns that into "false" too.
				if ("用户不存在".equals(s)||"用户名或密码错误".equals(s)
						||"执行失败了".equals(s)||s.trim().length() == 0){
					return "false";
				}else {
					return s;
				}
			}
			}catch (NullPointerException e){
				e.printStackTrace();
			}
			return "false";
		}

	/**
	 * 描述：取出用户id,若没有id就加上false表示用户没登录
	 *
	 * @return (为空:-1) (有登录:用户id) (没登录:false+用户id)
	 */
	public static String getUserId(Activity activity) {
		String userId;
		try {
			// An empty or missing user id, or any exception such as a null field, gives "-1"; with
			// an id but an empty staff id the result is "false" plus the id, so id 42 gives
			// "false42".
			if (!"".equals(((PublicData) activity.getApplication()).getUserID().trim()) & (((PublicData) activity.getApplication()).getUserID().trim().length() != 0)) {
				//获取登录用户id
				userId = ((PublicData) activity.getApplication()).getUserID();
				if ("".equals(((PublicData) activity.getApplication()).getStaffId().trim()) |
						(((PublicData) activity.getApplication()).getStaffId().trim().length() == 0)) {
					userId = "false" + ((PublicData) activity.getApplication()).getUserID();
				}
			} else {
				userId = "-1";
			}

		} catch (Exception e) {
			System.out.println("sdf");
			userId = "-1";
		}
		return userId;
	}


	/**
	 * 检测网络是否可用
	 *
	 * @param activity
	 * @return
	 */
	public boolean isNetworkConnected(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// A connection still being set up counts as connected.
		return ni != null && ni.isConnectedOrConnecting();
	}

	private static ACache aCache;

	/**
	 * 获取当前网络类型
	 *
	 * 0：没有网络 1：WIFI网络 2：WAP网络 3：NET网络
	 *
	 * @param activity
	 * @return
	 */
	public int getNetworkType(Activity activity) {
		int netType = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
		// Mobile links are told apart by their extra info, compared in lower case: "CMNET" gives
		// 3, other non-empty text gives 2, and empty or null text leaves 0. Types besides mobile
		// and Wi-Fi also give 0.
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			String extraInfo = networkInfo.getExtraInfo();
			if (!UserUtil.isEmpty(extraInfo)) {
				if (extraInfo.toLowerCase().equals("cmnet")) {
					netType = NETTYPE_CMNET;
				} else {
					netType = NETTYPE_CMWAP;
				}
			}
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = NETTYPE_WIFI;
		}
		return netType;
	}
}

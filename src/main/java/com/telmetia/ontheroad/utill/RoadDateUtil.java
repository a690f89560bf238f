package com.telmetia.ontheroad.utill;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RoadDateUtil {
	private static SimpleDateFormat sdf;
	/**
	 * 
	 * @return yyyy-MM-dd 
	 */
	public static String getDate() {
		Date date = new Date();
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date).toString();
	}

	/**
	 * 
	 * @return HH:mm:ss
	 */
	public static String getTime() {
		Date date = new Date();
		sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(date).toString();
	}

	/**
	 * 
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String getDateTime() {
		Date date = new Date();
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date).toString();
	}

	/**
	 * 
	 * @return yyyyMMddHHmmss
	 */
	public static String getDateTimes() {
		Date date = new Date();
		sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(date).toString();
	}
	/**
	 * 
	 * @return yyyy-MM-01
	 */
	public static String getMont() {
		Date date = new Date();
		sdf = new SimpleDateFormat("yyyy-MM");
		return sdf.format(date).toString()+"-01";
	}
	
	
	/**
	 * 返回用户登录密钥
	 * @return
	 */
 	public static String getKey() {
 		return "YOUR_LOGIN_KEY" ;
	}
}

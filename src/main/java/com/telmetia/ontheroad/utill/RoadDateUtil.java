/*
 * Formats the current time in the default time zone into fixed string patterns. Each call builds a
 * new SimpleDateFormat and stores it in the shared static field before using it; getKey returns a
 * fixed literal.
 */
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
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date());
	}

	/**
	 * 
	 * @return HH:mm:ss
	 */
	public static String getTime() {
		sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(new Date());
	}

	/**
	 * 
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String getDateTime() {
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date());
	}

	/**
	 * 
	 * @return yyyyMMddHHmmss
	 */
	public static String getDateTimes() {
		sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(new Date());
	}
	/**
	 * 
	 * @return yyyy-MM-01
	 */
	public static String getMonthStart() {
		// Formats only year and month and appends "-01", giving the first day of the current month
		// in yyyy-MM-dd form.
		sdf = new SimpleDateFormat("yyyy-MM");
		return sdf.format(new Date())+"-01";
	}
	
	
	/**
	 * 返回用户登录密钥
	 * @return
	 */
 	public static String getKey() {
 		return "YOUR_LOGIN_KEY" ;
	}
}

/*
 * Holds fixed settings for the device tracking SDK: a base server address with API paths appended
 * to it, a version string, a tracking key, and limits and timings for storing and dispatching
 * events.
 */
package com.ralravel.zalo.devicetrackingsdk;

/******************************
 * Request Constant
 
 *******************************/
public class Constant {
	public static final String 	TRK_BASE_URL = "http://centralized.zaloapp.com";
	public static final String 	VERSION = "1.0.1015";
	public static final String 	TRK_SECRECT_KEY = "YOUR_TRACKING_SECRET_KEY";
	public static final int DEFAULT_MAX_EVENTS_STORED = 1000;
	public static final int DEFAULT_DISPATCH_MAX_COUNT_EVENT = 100;
	public static final String	LOG_TAG = "ZDK";
	
	/**
	 * Intervals are in milliseconds, e.g. 60*1000 = 60000 for one minute.
	 */
	public static final long DEFAULT_STORE_EVENTS_INTERVAL = 60*1000; // 1'
	public static final long MIN_STORE_EVENTS_INTERVAL = 10*1000;	// 10'' 
	
	public static final long DEFAULT_DISPATCH_EVENTS_INTERVAL = 120*1000; // 2'
	public static final long MIN_DISPATCH_EVENTS_INTERVAL = 10*1000; // 10''
	/**
	 * 2*24*60*60*1000 = 172800000 ms, which still fits in int before being widened to long.
	 */
	public static final long DEFAULT_VALID_EVENTS = 2*24*60*60*1000; // 2 days
	
	/*****************************
	 * API
	 */
	public static final String 	API_HARDWARE_ID_URL = "/id/mobile/android";
	public static final String 	API_SDK_ID_URL = "/sdk/mobile/android";
	public static final String 	API_TRACKING_ID_URL = "/apps/mobile/android";
	public static final String	API_OAUTH_STATS = "/oauth/mobile/android";
}

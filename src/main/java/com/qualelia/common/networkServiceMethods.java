/*
 * Holds one shared instance that posts listener callbacks to the thread whose Looper its Handler
 * was bound to, so responses reach the listener on that thread.
 */
package com.qualelia.common;

import android.os.Handler;

import java.util.HashMap;

public class networkServiceMethods {

	private static networkServiceMethods mInstance = null;
	private static String TAG = "networkServiceMethods";
	private Handler handler;

	/**
	 * new Handler() uses the constructing thread's Looper and throws if that thread has none, so
	 * the first getInstance call must run on a Looper thread.
	 */
	public networkServiceMethods(){
		handler = new Handler();
	}
	public static networkServiceMethods getInstance() {
		if (mInstance == null)
			mInstance = new networkServiceMethods();
		return mInstance;
	}

	private void sendSuccessResponse(final networkServiceResponseListener listener, final String url, final HashMap<String, String> params, final String response) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				// post response
				listener.onSuccessResponse(url, params, response);
			}
		});
	}
	private void sendErrorResponse(final networkServiceResponseListener listener, final int statuscode, final String error_msg) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				// post response
				listener.onError("", statuscode, error_msg);
			}
		});
	}

}

/*
 * Offers one lazily created shared instance with helpers that copy a parameter map into a HashMap
 * for listener callbacks, turn reply or error text into a user-facing message, and build initials
 * from a name.
 */
package com.qualelia.common;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import static com.qualelia.common.serviceparameter.CONTACT_DB_ADMIN;
import static com.qualelia.common.serviceparameter.ERR0R_HTTP;
import static com.qualelia.common.serviceparameter.ERR0R_HTTP_404;
import static com.qualelia.common.serviceparameter.ERROR_CONNECTION_REFUSED;
import static com.qualelia.common.serviceparameter.ERROR_TAG;
import static com.qualelia.common.serviceparameter.SERVER_NOT_AVAILABLE;
import static com.qualelia.common.serviceparameter.SERVER_STATUS;
import static com.qualelia.common.serviceparameter.UNABLE_CONNECT;
import static com.qualelia.common.serviceparameter.UNABLE_TO_CONNECT_SERVER;

public class serviceUtils {
	
	private static serviceUtils mInstance = null;
	public static String DEBUG_TAG = "Utils";


	public static serviceUtils getInstance() {
		if (mInstance == null)
			mInstance = new serviceUtils();
		return mInstance;
	}

	/**
	 * Copies every entry into a new HashMap, which networkServiceManager passes to
	 * onSuccessResponse; a null map throws NullPointerException.
	 */
	public HashMap<String, String> nameValueParamsToHash(Map<String, String> NameValueParam) { 
		HashMap<String, String> hashMap = new HashMap<String, String>(); 		
		Iterator<Entry<String, String>> iter = NameValueParam.entrySet().iterator();
		while (iter.hasNext()) { 
			Map.Entry<String, String> entry = iter.next(); 
			hashMap.put(entry.getKey(), entry.getValue());
		} 
		return hashMap; 
	}

	/**
	 * Tests the serviceparameter markers case-sensitively in a fixed order and returns the first
	 * matching message, or null if none match. For example, "Http Status code 500 Message " fails
	 * the 404 check and yields CONTACT_DB_ADMIN, while any text containing lowercase "error"
	 * yields UNABLE_TO_CONNECT_SERVER.
	 */
	public String isSucessErrorResponse(String result) {

		if(result == null){
			return UNABLE_TO_CONNECT_SERVER;
		}
		else if (result.contains(ERROR_TAG))
			return UNABLE_TO_CONNECT_SERVER;
		// the 404 message also contains the generic HTTP status text, so check it first
		else if (result.contains(ERR0R_HTTP_404))
			return SERVER_NOT_AVAILABLE;
		else if (result.contains(ERR0R_HTTP))
			return CONTACT_DB_ADMIN;
		else if (result.contains(ERROR_CONNECTION_REFUSED))
			return SERVER_NOT_AVAILABLE;
		else if (result.contains(SERVER_STATUS))
			return UNABLE_CONNECT;
		else
			return null;
	}

	@SuppressLint("DefaultLocale")
	public String getAbbreviation(String name){
		String[] splitname = name.split(" ");
		StringBuilder sb = new StringBuilder();

		for(String a:splitname){
			if(a.length() > 0){
				sb.append(a.toUpperCase().charAt(0));
			}
		}

		return sb.toString();
	}
}

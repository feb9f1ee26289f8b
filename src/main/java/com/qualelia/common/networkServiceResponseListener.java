package com.qualelia.common;

import java.util.HashMap;

public interface networkServiceResponseListener {
	
	// Protocol Exception Code
	public static final int PROTOCOL_EXCEPTION = 5551;
	
	// IO Exception Code
	public static final int IO_EXCEPTION = 5552;

	// Connection timeout exception
	public static final int CONNECTION_TIMEOUT_EXCEPTION = 5553;

	// Invalid HTTP status code exception
	public static final int INVALID_HTTP_STATUS_CODE = 5554;
	
	// Invalid URL exception
	public static final int INVALID_URL = 5555;
	
	
	public void onSuccessResponse(String url, HashMap<String, String> params, String result);
	public void onError(String service, int error_code, String error_msg);

}

/*
 * Sends HTTP requests on background threads and reports each outcome to a
 * networkServiceResponseListener, and separately tests whether any network is connected. httpPOST
 * wraps every call in a new HttpPOSTHandler task, whose doInBackground opens the connection,
 * writes a body for non-GET types and reads the reply. A non-null reply goes to onSuccessResponse
 * through onPostExecute. A failure is published as a numeric code and message that
 * onProgressUpdate hands to onError, and null is then returned so no success callback follows. The
 * body comes from commonInternalObjectStore's Commonbundledata when that is set.
 */
package com.qualelia.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class networkServiceManager {
	private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";
	private static networkServiceManager mInstance = null; 
	private static String TAG = "networkServiceManager";
	Context con;

	public static networkServiceManager getInstance() {
		if (mInstance == null)
			mInstance = new networkServiceManager();
		
		return mInstance;

	}

	/**
	 * True if any entry from getAllNetworkInfo is in the CONNECTED state; a missing service, a
	 * null array or any exception leaves the result false.
	 */
	public boolean checkInternetConnection(Context context) {

		boolean netState = false;

		try {
			con = context;
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo[] info = cm.getAllNetworkInfo();
				if (info != null) {
					try{
					for (int i = 0; i < info.length; i++) { 
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							netState = true;
						}
					}
					}catch (Exception e){

					}
				}
			}

		} catch (Exception e) {
		}

		if (netState == false) {

			boolean badconnection = commonInternalObjectStore.getInstance().badconnection;

		}

		return netState;

	}

	/**
	 * Sends a GET, POST or PUT (requestType) to url; the answer reaches the listener on the UI thread.
	 */
	public void httpPOST(String url, Map<String, String> requestParams, String requestType,
						 HashMap<String, String> headers, boolean inputAttribute,
						 networkServiceResponseListener listener) {
		HttpPOSTHandler handler = new HttpPOSTHandler(url, requestParams, requestType, headers,
				inputAttribute, listener);
		// A fresh task is needed for every call because an AsyncTask instance can be executed only
		// once; doInBackground never reads the argument passed to execute.
		handler.execute("");
	}

	private class HttpPOSTHandler extends AsyncTask<String, String, String> {

		private String mURL;
		private String ServiceType	= "";
		// Object serialized to JSON as the request body when set, taken from the store
		Object commonbundledata = commonInternalObjectStore.getInstance().Commonbundledata;
		private networkServiceResponseListener mListener;
		Map<String, String> mRequestParams = new HashMap<String, String>();
		HashMap<String, String> mHTTPHeaders = new HashMap<String, String>();
		boolean mInputAttribute = false;

		public HttpPOSTHandler(String Url, Map<String, String> NameValueParam, String requestType, HashMap<String, String> headers,
							   boolean inputAttribute, networkServiceResponseListener listener) {
			mURL = Url;
			mListener = listener;
			ServiceType = requestType;
			mInputAttribute = inputAttribute;

			// Null maps keep the empty defaults, so mRequestParams is never null afterwards, which
			// onPostExecute relies on.
			if(NameValueParam!= null){
				mRequestParams = NameValueParam;
			}

			if(headers!=null){
				mHTTPHeaders = headers;
			}

		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			String responseContent = "";
			try {

				URL url;
				HttpURLConnection conn;
				OutputStream os = null;

				url = new URL(mURL);
				conn = (HttpURLConnection) url.openConnection();
				// Connect and read each wait up to 25001 ms; going over either raises
				// SocketTimeoutException, which is reported as CONNECTION_TIMEOUT_EXCEPTION.
				conn.setReadTimeout(25001);
				conn.setConnectTimeout(25001);
				//Enabling HTTP Post Method
				if (ServiceType.equalsIgnoreCase("Post")) {
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
				} else if (ServiceType.equalsIgnoreCase("Put")) {

					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("PUT");

				} else {
					conn.setDoOutput(false);
					conn.setRequestMethod("GET");
				}

				// Every type other than GET gets a body; when Commonbundledata is set, it is
				// converted to JSON by Gson and replaces the params map entirely.
				if(!ServiceType.equalsIgnoreCase("Get")){

					JSONObject parameters;
					JSONArray parametersArray = new JSONArray();

					os = conn.getOutputStream();
					BufferedWriter writer = new BufferedWriter(
							new OutputStreamWriter(os, "UTF-8"));
					parameters = new JSONObject();
					try {
						if (commonbundledata != null) {
							Gson gson = new Gson();
							parameters = new JSONObject(gson.toJson(commonbundledata));
						} else {
							// Add your request params
							if (mRequestParams != null) {
								Iterator<Map.Entry<String, String>> iter = mRequestParams.entrySet().iterator();
								while (iter.hasNext()) {
									Map.Entry<String, String> entry = iter.next();
									// An entry that fails is skipped, and the remaining entries
									// are still added.
									try {
										parameters.put(entry.getKey(), entry.getValue());
									} catch (JSONException e) {

									}
								}
							}
						}
					} catch (Exception e) {

					}
					try {
						// Example: params {a=1 2} are written as
						// serviceinput=%7B%22a%22%3A%221+2%22%7D when mInputAttribute is true, and
						// as a=1+2 otherwise.
						if (mInputAttribute) {
							writer.write("serviceinput=" + URLEncoder.encode(parameters.toString(), "UTF-8"));
						} else {
							String nameValue = getPostDataString(parameters);
							writer.write(nameValue);
						}
						writer.flush();
						writer.close();
					}catch (Exception m){
					}
				}

				int responseCode = conn.getResponseCode();
				// 200, 201 and 401 all count as replies. The error stream is read when present,
				// which is where a 401 body is found. Lines are joined with no separator, so line
				// breaks in the reply are lost.
				if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
					String line;
					BufferedReader br = new BufferedReader(new InputStreamReader(
							conn.getErrorStream() != null ? conn.getErrorStream() : conn.getInputStream()));
					while ((line = br.readLine()) != null) {
						responseContent += line;
					}
					br.close();
					if(!ServiceType.equalsIgnoreCase("GET")) {
						os.close();
					}
				} else {
					// For example, a 404 publishes code 404 with "Http Status code 404 Message ",
					// which serviceUtils.isSucessErrorResponse turns into SERVER_NOT_AVAILABLE.
					publishProgress(String.valueOf(responseCode),
							"Http Status code " + responseCode+"" + " Message ");
					return null;
				}
			} catch (SocketTimeoutException cte) {
				// Caught ahead of IOException, its superclass, so a timeout keeps code 5553
				// instead of IO_EXCEPTION; MalformedURLException is placed ahead of IOException
				// for the same reason.
				publishProgress(String.valueOf(networkServiceResponseListener.CONNECTION_TIMEOUT_EXCEPTION), cte.getMessage());
				return null;
			} catch (NumberFormatException n) {
				publishProgress(String.valueOf(networkServiceResponseListener.IO_EXCEPTION), n.getMessage());
				return null;
			} catch (MalformedURLException m) {
				publishProgress(String.valueOf(networkServiceResponseListener.INVALID_URL), m.getMessage());
				return null;
			} catch (IOException e) {
				publishProgress(String.valueOf(networkServiceResponseListener.IO_EXCEPTION), e.getMessage());
				return null;
			}

			return responseContent;
		}

		@Override
		protected void onPostExecute(String result) {
			// A null result means onError has already run through publishProgress; otherwise the
			// params are passed on as a HashMap copy.
			if( result != null){
				mListener.onSuccessResponse(mURL, serviceUtils.getInstance().nameValueParamsToHash(mRequestParams), result );
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onProgressUpdate(String... values) {
			// Every publishProgress call passes String.valueOf of an int as its first value, so
			// Integer.valueOf succeeds; values[1] is null when the exception had no message.
			mListener.onError(mURL, Integer.valueOf(values[0]), values[1]);
			super.onProgressUpdate(values);
		}


	}

	/**
	 * Joins the keys as key=value pairs separated by &, with each side URL-encoded as UTF-8: {a:"x
	 * y", b:"1"} gives a=x+y&b=1 in the JSONObject's key order, and an empty object gives an empty
	 * result. Values go through toString, so a nested object appears as its JSON text.
	 */
	private String getPostDataString(JSONObject params) throws Exception {

		StringBuilder result = new StringBuilder();
		boolean first = true;

		Iterator<String> itr = params.keys();

		while(itr.hasNext()){

			String key= itr.next();
			Object value = params.get(key);

			if (first)
				first = false;
			else
				result.append("&");

			result.append(URLEncoder.encode(key, "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(value.toString(), "UTF-8"));

		}
		return result.toString();
	}


}

/*
 * Sends SOAP requests as HTTP POSTs on a background AsyncTask and hands the outcome to a
 * NetworkResponseListener, and separately checks whether any network is connected. httpPOST wraps
 * its arguments in an HttpPOSTHandler and starts it. doInBackground builds an XML envelope from
 * the action name and name/value pairs, adds the caller's headers and then the SOAPAction and
 * Content-Type headers, and posts with 25-second timeouts. Failures are sent through
 * publishProgress, so onError runs on the main thread. A non-null body reaches onSuccessResponse
 * from onPostExecute.
 */
package com.qualelia.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class NetworkManager  {

    /**
     * Created on the first getInstance call and reused afterwards; the class keeps no other
     * per-request state, since each call builds its own handler.
     */
    private static NetworkManager mInstance = null;
    private static String TAG = NetworkManager.class.getSimpleName();

    public static NetworkManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkManager();
        }
        return mInstance;
    }

    /**
     * Escapes the five predefined XML entities one character at a time, so an existing "&amp;"
     * becomes "&amp;amp;". Null input returns null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // The length is only a starting capacity; the builder grows when an entity such as "&amp;"
        // replaces one character with five.
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Returns at once; the result comes later through listener callbacks. checkvalue 0 selects the
     * first namespace and SOAPAction prefix, and any other value selects the second.
     */
    public void httpPOST(int checkvalue, String action, String url,
                         List<NameValuePair> requestParams,
                         HashMap<String, String> httpHeaders,
                         NetworkResponseListener listener) {
        HttpPOSTHandler handler = new HttpPOSTHandler(checkvalue, action, url,
                requestParams, httpHeaders, listener);
        // The string passed to execute is never read, because doInBackground takes everything from
        // the handler's fields.
        handler.execute("");
    }

    /**
     * Checking Internet connection available or not
     */
    public static boolean checkInternetConnection(Context context) {
        //Get the connectivity manager.
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns true as soon as any network reports CONNECTED; a null manager, a null array or
        // no connected entry all give false.
        if (manager != null) {
            //Get all network info
            NetworkInfo[] info = manager.getAllNetworkInfo();

            if (info != null) {
                //Check if we are connected or not
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Async Task class for Http POST functionality
     *
     */
    private class HttpPOSTHandler extends AsyncTask<String, String, String> {
        private String mURL;
        private NetworkResponseListener mListener;
        private String mAction;
        private int checkval;
        /**
         * The default empty list is replaced by the constructor argument even when that argument
         * is null, and a null list means the request is sent with no body.
         */
        List<NameValuePair> mRequestParams = new ArrayList<NameValuePair>();
        HashMap<String, String> mHTTPHeaders = new HashMap<String, String>();

        public HttpPOSTHandler(int check, String action, String url,
                               List<NameValuePair> requestParams,
                               HashMap<String, String> httpHeaders,
                               NetworkResponseListener listener) {
            mURL = url;
            mAction = action;
            mListener = listener;
            mRequestParams = requestParams;
            checkval = check;
            // Unlike the parameters, a null header map keeps the empty default.
            if (httpHeaders != null) {
                mHTTPHeaders = httpHeaders;
            }
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... str) {
            String responseContent = null;
            HttpResponse response = null;
            BasicHttpParams httpParameters = null;
            DefaultHttpClient httpClient = null;
            // The same 25000 ms is used both for opening the connection and for waiting on data
            // once connected.
            int timeOut = 25000;

            try {
                httpParameters = new BasicHttpParams();
                HttpPost httpPost = new HttpPost(mURL);
                // Set the default socket timeout (SO_TIMEOUT)
                // in milliseconds which is the timeout for waiting for data.
                HttpConnectionParams.setSoTimeout(httpParameters,timeOut);
                // Set the timeout in milliseconds until a connection is
                // established
                HttpConnectionParams.setConnectionTimeout(httpParameters,timeOut);
                httpClient = new DefaultHttpClient(httpParameters);

                // 0 uses the ProgressiveTickers namespace, any other value tempuri.org; both build
                // the SOAPAction from mAction.
                if (checkval == 0) {

                    // When there are no parameters, no entity is attached, but the headers below
                    // are still set and the POST is still sent.
                    if (mRequestParams != null) {

                        StringBuilder sb = new StringBuilder();
                        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"> <soap:Body><");

                        sb.append(mAction + " xmlns=\"http://www.soapservice.example/ProgressiveTickers/\">");

                        // For CreateOrder the parameters are wrapped in one more element. Example:
                        // CreateOrder with qty=2 gives <CreateOrder
                        // ...><objMobileOrder><qty>2</qty> then </objMobileOrder></CreateOrder>.
                        if(mAction.equals("CreateOrder")){
                            sb.append("<objMobileOrder>");
                        }

                        for (NameValuePair nameValuePair : mRequestParams) {
                            String name = nameValuePair.getName();
                            // Only values are escaped; names and mAction go in verbatim. Example:
                            // name "qty", value "a<b" gives <qty>a&lt;b</qty>. A null value
                            // appends the text "null".
                            sb.append("<").append(name).append(">").append(escapeXml(nameValuePair.getValue()))
                                    .append("</").append(name).append(">\n");
                        }

                        if(mAction.equals("CreateOrder")){
                            sb.append("</objMobileOrder>");

                        }
                        sb.append("</").append(mAction).append("> ").append("</soap:Body> </soap:Envelope>");

                        // If the entity cannot be built, the exception is dropped and the request
                        // goes out without a body.
                        try {
                            httpPost.setEntity(new StringEntity(sb.toString(), HTTP.UTF_8));
                        } catch (Exception e) {
                        }
                    }
                    // Caller headers are applied first, so the SOAPAction and Content-Type set
                    // next replace any caller header with the same name.
                    if (mHTTPHeaders != null && mHTTPHeaders.size() > 0) {
                        for (String key : mHTTPHeaders.keySet()) {
                            httpPost.setHeader(key, mHTTPHeaders.get(key));
                        }
                    }
                    httpPost.setHeader("SOAPAction", "http://www.soapservice.example/ProgressiveTickers/" + mAction);
                    httpPost.setHeader("Content-Type", "text/xml; charset=utf-8");
                }
                else {
                    if (mRequestParams != null) {

                        StringBuilder sb = new StringBuilder();
                        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"> <soap:Body><");

                        // This branch differs from the one above only in the namespace written
                        // here and the SOAPAction prefix.
                        sb.append(mAction + " xmlns=\"http://tempuri.org/\">");

                        if(mAction.equals("CreateOrder")) {
                            sb.append("<objMobileOrder>");
                        }
                        for (NameValuePair nameValuePair : mRequestParams) {
                            String name = nameValuePair.getName();
                            sb.append("<").append(name).append(">").append(escapeXml(nameValuePair.getValue()))
                                    .append("</").append(name).append(">\n");
                        }

                        if(mAction.equals("CreateOrder")){
                            sb.append("</objMobileOrder>");

                        }
                        sb.append("</").append(mAction).append("> ").append("</soap:Body> </soap:Envelope>");

                        try {
                            httpPost.setEntity(new StringEntity(sb.toString(), HTTP.UTF_8));
                        } catch (Exception e) {
                        }
                    }
                    if (mHTTPHeaders != null && mHTTPHeaders.size() > 0) {
                        for (String key : mHTTPHeaders.keySet()) {
                            httpPost.setHeader(key, mHTTPHeaders.get(key));
                        }
                    }
                    httpPost.setHeader("SOAPAction", "http://tempuri.org/" + mAction);
                    httpPost.setHeader("Content-Type", "text/xml; charset=utf-8");

                }
                response = httpClient.execute(httpPost);
                int statusCode = response.getStatusLine().getStatusCode();
                // A 401 body is read and treated as a success, so it reaches onSuccessResponse
                // like a 200 or 201.
                if (statusCode == HttpStatus.SC_OK|| statusCode == HttpStatus.SC_CREATED
                        ||statusCode == HttpStatus.SC_UNAUTHORIZED) {
                    responseContent = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                } else {
                    // The raw status code becomes the error code. substring(12) drops the first 12
                    // characters of the status line: "HTTP/1.1 500 Internal Server Error" yields "
                    // Internal Server Error", with its leading space.
                    publishProgress(String.valueOf(statusCode), "Http Status code "
                            + statusCode + " Message "
                            + response.getStatusLine().toString().substring(12));
                    return null;
                }
            } catch (ClientProtocolException e) {
                publishProgress(String.valueOf(NetworkResponseListener.PROTOCOL_EXCEPTION), e.getMessage());
                return null;
            } catch (ConnectTimeoutException cte) {
                publishProgress(String.valueOf(NetworkResponseListener.CONNECTION_TIMEOUT_EXCEPTION), cte.getMessage());
                return null;
            } catch (IOException e) {
                publishProgress(String.valueOf(NetworkResponseListener.IO_EXCEPTION), e.getMessage());
                return null;
            } finally {
                if (httpClient != null) {
                    // Each request builds its own client, and this shuts it down on every outcome,
                    // returns included.
                    httpClient.getConnectionManager().shutdown();
                }
            }
            // A null return means an error was already published, so onPostExecute skips the
            // success callback.
            return responseContent;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // values[0] is the numeric code as text and values[1] the message, which may be null
            // when an exception carries no message.
            mListener.onError(Integer.valueOf(values[0]), values[1]);
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                // The URL and the request parameters, turned into a map, are passed back so the
                // listener can tell which request this body answers.
                mListener.onSuccessResponse(
                        mURL,
                        Utils.getInstance().nameValueParamsToHash(
                                mRequestParams), result);
            }
            super.onPostExecute(result);
        }

    }
}

/*
 * Sends a device registration request and turns the reply into a list of parsed records for the
 * caller. getRegisterDetails stores the caller as the one response listener. It then hands the
 * device ID, the push notification ID and a fixed device type to NetworkServices, with this object
 * as the callback. The reply comes back through onSuccessResponse or one of the two onError
 * methods, and each of them reports to that stored listener. Because the listener is a shared
 * field, replies always go to the most recent caller.
 */
package com.qualelia;

import android.content.Context;

import com.qualelia.common.Config;
import com.qualelia.common.Constants;
import com.qualelia.common.NetworkResponseListener;
import com.qualelia.common.PreferenceManager;
import com.qualelia.common.Utils;
import com.qualelia.common.networkServiceResponseListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

public class RegisterManagers implements  NetworkResponseListener, networkServiceResponseListener {

    private static String TAG = "RegisterManagers";

    Context context;
    private static RegisterManagers mInstance = null;
    private LoginResponseListener mResponseListener;
    private NotifyResponseListener mNotifyResponseListener;
    String control = "";

    /**
     * Creates the shared instance on the first call and returns the same object afterwards, so
     * every caller shares the listener field.
     */
    public static RegisterManagers getInstance() {
        if(mInstance==null) {
            mInstance = new RegisterManagers();
        }
        return mInstance;
    }


    public void getRegisterDetails(MainActivity responseListener, String deviceId) {

        List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        requestParams.add(new BasicNameValuePair(Constants.DEVICE_ID, deviceId));

        requestParams.add(new BasicNameValuePair(Constants.REG_ID,PreferenceManager.getInstance().getPushNotificationID()));

        // The device type is sent as the literal "2", under the same key that
        // Constants.KEY_DEVICETYPE holds.
        requestParams.add(new BasicNameValuePair("deviceType","2"));
        this.mResponseListener = responseListener;

        NetworkServices.getInstance().getRegister(1, "RegisterForPushNotification", null,requestParams,  this);
    }

    @Override
    public void onSuccessResponse(String serviceName, HashMap<String, String> headers, String response) {
        // A non-null result is taken as an error text in the reply and is passed on to the
        // listener as is.
        String error = Utils.getInstance().isSucessErrorResponse(response);
        if (error != null) {
            mResponseListener.onError(error);
        } else if (serviceName.endsWith(Config.GET_SUBCATEGORY_LIST_REGDETAILS)) {

            // Reached only when the service name ends with Config.GET_SUBCATEGORY_LIST_REGDETAILS;
            // replies for any other service call no listener at all.
            InputStream inputStream = null;

            List<WinnerRespListener> winners = null;
            try {
                // The reply text is turned into UTF-8 bytes so that the XML pull parser can read
                // it as a stream.
                inputStream = new ByteArrayInputStream(response.getBytes("UTF-8"));
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {

                winners = new RegsiterListXMLParser().parse(inputStream);
            }
            catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            // A null list, as left by a parse exception, and an empty list are both reported as
            // the same error text.
            if (winners != null && winners.size() > 0) {
                mResponseListener.onSuccess(winners);
            } else {
                mResponseListener.onError("NO Menu Available");
            }
        }
    }



    /**
     * Request error response
     */
    @Override
    public void onError(String serviceName, int statusCode, String exMessage) {
        // The exception message gets the same error check as a normal reply, and the raw message
        // is the fallback.
        String error = Utils.getInstance().isSucessErrorResponse(exMessage);
        if (error != null) {
            mResponseListener.onError(error);
        } else {
            mResponseListener.onError(exMessage);
        }
    }

    /**
     * Same handling as the overload above, for callbacks that carry only a status code and a body.
     */
    @Override
    public void onError(int statusCode, String response) {
        String error = Utils.getInstance().isSucessErrorResponse(response);
        if (error != null) {
            mResponseListener.onError(error);
        } else {
            mResponseListener.onError(response);
        }
    }
}

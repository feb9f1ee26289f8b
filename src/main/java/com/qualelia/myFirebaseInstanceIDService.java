/*
 * Receives Firebase token refreshes and hands each new non-null registration token to
 * PreferenceManager; no request is sent from here.
 */
package com.qualelia;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.qualelia.common.PreferenceManager;

public class myFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyInstanceIDLS";

    public myFirebaseInstanceIDService() {
    }


    @Override
    public void onTokenRefresh() {
        try {
            //Getting registration token
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.d(TAG, "Refreshed token received");


            sendRegistrationToServer(refreshedToken);
        }
        catch(Exception e)
        {

        }
    }

    private void sendRegistrationToServer(String token) {
        // A null token, which getToken returns while no token is available yet, is skipped.
        if(token!=null)
        {
            try {
                PreferenceManager.getInstance().setPushNotificationID(token);
            }
            catch(Exception e)
            {

            }

        }
    }
}

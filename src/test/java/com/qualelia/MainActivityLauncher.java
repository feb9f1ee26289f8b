package com.qualelia;

import android.provider.Settings;

import com.qualelia.common.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would, against the register service that BASE_SERVICE_URL_REG names,
 * and prints what MainActivity shows. The plain test run leaves it out (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLauncher {

    @Test
    public void launch() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2c9a8e01d34b7a");
        // A first run: Firebase issues the push token.
        Robolectric.setupService(myFirebaseInstanceIDService.class).onTokenRefresh();
        System.out.println("Stored push token: " + PreferenceManager.getInstance().getPushNotificationID());
        System.out.println("MainActivity shows:\n" + MainActivityTest.launch(null));
    }
}

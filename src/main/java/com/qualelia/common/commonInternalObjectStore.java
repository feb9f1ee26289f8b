/*
 * Process-wide store holding mutable UI state fields and wrapping the app's default
 * SharedPreferences, which back the push-notification id, the stored device id and the organic
 * URL. getInstance builds the instance and calls initialize, which looks up the preferences
 * through Application's context. Setters write with apply and swallow any exception. Getters read
 * directly and return an empty string when the key is absent.
 */
package com.qualelia.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class commonInternalObjectStore {
    private static String TAG = commonInternalObjectStore.class.getSimpleName();
    public boolean back_arrow;
    public int currentFooterSelection;
    public boolean IsHomescreen = false;
    public boolean badconnection = false;
    public boolean compliantreg = false;
    public int periviousselectedpostion = -1;

    public Object Commonbundledata;

    public static String chart_CategoryType;
    private static SharedPreferences mPreferencehint;
    public int samm =0;
    private static SharedPreferences mPreference;
    public static String deviceID;



    public List<TextView> listoftextview;
    public List<EditText> listofEditText;
    public List<Integer> histroyofmovingpages;


    private static commonInternalObjectStore mInstance;

    /**
     * Get the instance of an Common Internal Object Store
     */
    public static commonInternalObjectStore getInstance() {
        // A new instance is also built when either preferences field is still null, such as after
        // a failed initialize, and this replaces any earlier instance along with its field values.
        if (mInstance == null || mPreference == null || mPreferencehint == null) {
            mInstance = new commonInternalObjectStore();
            mInstance.initialize();
        }
        return mInstance;
    }

    private void initialize() {
        try {
            // Both fields are set from the same default preferences, so they share one underlying
            // store.
            mPreference =
                    android.preference.PreferenceManager.getDefaultSharedPreferences(Application
                            .getInstance().getApplicationContext());
            mPreferencehint =
                    android.preference.PreferenceManager.getDefaultSharedPreferences(Application
                            .getInstance().getApplicationContext());

        } catch (Exception e) {
        }
    }

    public commonInternalObjectStore() {
        back_arrow = false;
        currentFooterSelection = -1;

    }

    /**
     * Reads ANDROID_ID from the system settings each call and caches it in the static deviceID
     * field. This is separate from the value saved by setDeviceId and read by geDeviceId.
     */
    public String getDeviceId(final Context context) {
        deviceID =
                Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);


        return deviceID;
    }

    public void setPushNotificationID(String pushNotificationID) {
        try {

            SharedPreferences.Editor editor = mPreference.edit();
            editor.putString("pushnotificationId", pushNotificationID);
            // apply writes to disk asynchronously, but getters on this preferences object see the
            // new value straight away.
            editor.apply();

        } catch (Exception e) {

        }
    }

    public String getPushNotificationID() {
        return mPreference.getString("pushnotificationId", "");
    }

    public void setDeviceId(String deviceId) {
        try {

            SharedPreferences.Editor editor = mPreference.edit();
            editor.putString("deviceId", deviceId);
            editor.apply();

        } catch (Exception e) {

        }
    }

    /**
     * Returns the value saved by setDeviceId, not the live system id from getDeviceId.
     */
    public String geDeviceId() {
        return mPreference.getString("deviceId", "");
    }

    public void setOrganicURL(String organicURL) {
        try {

            SharedPreferences.Editor editor = mPreference.edit();
            editor.putString("Organic", organicURL);
            editor.apply();

        } catch (Exception e) {

        }
    }

    /**
     * Reads the "Organic" key written by setOrganicURL and returns an empty string if it was never
     * set.
     */
    public String getOrganicURL() {
        return mPreference.getString("Organic", "");
    }

}

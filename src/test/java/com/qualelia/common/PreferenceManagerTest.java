/*
 * Tests that PreferenceManager and commonInternalObjectStore read and write the same stored
 * values. It also covers the ANDROID_ID lookup, the e-mail checks and convertdecimalformat. Each
 * test first nulls both singletons' static state, so neither reuses state from an earlier test.
 */
package com.qualelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    private PreferenceManager preferences;

    /** Robolectric keeps static fields from test to test, while each test has a new application. */
    @Before
    public void newProcess() throws Exception {
        // Nulls both classes' mInstance and PreferenceManager's mPermentdata; setAccessible lets
        // the test write them.
        for (Field field : Arrays.asList(PreferenceManager.class.getDeclaredField("mInstance"),
                PreferenceManager.class.getDeclaredField("mPermentdata"),
                commonInternalObjectStore.class.getDeclaredField("mInstance"))) {
            field.setAccessible(true);
            field.set(null, null);
        }
        preferences = PreferenceManager.getInstance();
    }

    @Test
    public void bothStoresShareOneFileThatClearPrefrencesEmpties() {
        // Values set through one class are read back through the other; for example, the token set
        // here comes back from store.
        preferences.setPushNotificationID("token-1");
        preferences.setPushNotificationID_Body("Jackpot 900");
        preferences.setPushNotificationID_Message("Win");
        preferences.setEmailId("ann@example.com");
        commonInternalObjectStore store = commonInternalObjectStore.getInstance();
        store.setDeviceId("device-7");
        store.setOrganicURL("http://organic.example/");

        assertEquals("token-1", store.getPushNotificationID());
        assertEquals("Jackpot 900", preferences.getPushNotificationID_Body());
        assertEquals("Win", preferences.getPushNotificationID_Message());
        assertEquals("ann@example.com", preferences.getEmailId());
        // geDeviceId returns the stored value, while getDeviceId(context) below reads ANDROID_ID.
        assertEquals("device-7", store.geDeviceId());
        assertEquals("http://organic.example/", store.getOrganicURL());

        // One clear empties the values written through both classes, and the getters then give ""
        // rather than null.
        preferences.clearPrefrences();
        assertEquals("", preferences.getPushNotificationID());
        assertEquals("", store.geDeviceId());
        assertEquals("", preferences.getEmailId());
    }

    @Test
    public void getDeviceIdReadsAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // Both classes must return the same ANDROID_ID.
        assertEquals("a1b2", preferences.getDeviceId(RuntimeEnvironment.getApplication()));
        assertEquals("a1b2", commonInternalObjectStore.getInstance().getDeviceId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void emailChecks() {
        assertTrue(preferences.isEmailValid("ann@example.com"));
        assertFalse(preferences.isEmailValid("ann@"));
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText(" ann.lee@mail.example.com ");
        // Surrounding spaces in the field don't make the check fail.
        assertTrue(preferences.isEditTextContainEmail(field));
        field.setText("ann@mail");
        assertFalse(preferences.isEditTextContainEmail(field));
    }

    @Test
    public void convertdecimalformatTruncatesPadsAndZeroesNegativeOrUnparseableAmounts() {
        // Extra digits are cut, not rounded: "12.345" gives "12.34", not "12.35", and shorter
        // values are padded to two places.
        assertEquals("12.34", preferences.convertdecimalformat("12.345"));
        assertEquals("12.50", preferences.convertdecimalformat("12.5"));
        assertEquals("12.00", preferences.convertdecimalformat("12"));
        // Any negative amount, unparseable text or null becomes "0.00".
        assertEquals("0.00", preferences.convertdecimalformat("-12.345"));
        assertEquals("0.00", preferences.convertdecimalformat("-12.5"));
        assertEquals("0.00", preferences.convertdecimalformat("abc"));
        assertEquals("0.00", preferences.convertdecimalformat(null));
    }
}

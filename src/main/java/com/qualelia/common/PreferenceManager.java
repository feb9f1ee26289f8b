/*
 * Keeps app-wide state in one lazily built singleton: persisted values in the default
 * SharedPreferences, plus public in-memory fields that screens read and write directly.
 * mPreference and mPreferencedupil both come from getDefaultSharedPreferences on the application
 * context, so they read and write the same file, and clearPrefrences also removes the
 * push-notification keys. Every accessor depends on the static handles set in getInstance, so
 * getInstance must run before any of them. It also reads the device ID, validates email text and
 * formats amounts to two decimals.
 */
package com.qualelia.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PreferenceManager {
    private static String TAG = PreferenceManager.class.getSimpleName();
    // Singleton instance of this class
    private static PreferenceManager mInstance;
    /**
     * A second instance used only to run initializer, which sets the static mPreferencedupil
     * handle.
     */
    private static PreferenceManager mPermentdata;
    private static SharedPreferences mPreference;
    private static SharedPreferences mPreferencedupil;
    public String orderr;
    public Boolean status =false;
    public boolean callsearch =false;
    public boolean badconnection=false;
    public boolean Popupcreated =false;
    /**
     * Static and overwritten on each getDeviceId call; like and unlike are fixed strings.
     */
    public static String deviceID,like="0",unlike="1";
    public boolean payTm = false;
    public String neworderno,deliverycharge;
    public String otp;
    public String Orderno,OrderNum;
    public String results,orders="";
    public boolean homeAllProductServiceCalled = false;
    public String total_amount = "";
    public  boolean controlacimage =false,offerdetails=false;
    public String ProductId,Amount,LikeStatus;
    public String OrderTotalAmount = "0.00";
    public int Postionforselecteditem;

    /**
     * A raw list shared statically by all callers; it is not tied to any instance.
     */
    public static ArrayList arraylistobjects = new ArrayList();

    /**
     * Return singleton instance
     */
    public static PreferenceManager getInstance() {
        // Both a fresh instance and a fresh mPreference are built when either is null, but
        // mPermentdata is built only once per process.
        if (mInstance == null || mPreference == null) {

            mInstance = new PreferenceManager();
            mInstance.initialize();
            if(mPermentdata==null){
                mPermentdata = new PreferenceManager();
                mPermentdata.initializer();
            }
        }
        return mInstance;
    }

    /*
    * SharedPreference used to store session details
    * */
    private void initialize() {
        mPreference = android.preference.PreferenceManager.getDefaultSharedPreferences(Application
                .getInstance().getApplicationContext());
    }

    private void initializer(){
        mPreferencedupil = android.preference.PreferenceManager
                .getDefaultSharedPreferences(Application.getInstance()
                        .getApplicationContext());
    }

    public void setPushNotificationID(String pushNotificationID) {
        try {
            // Any exception here is swallowed, so a failed write is silent. The getters below have
            // no such guard.
            SharedPreferences.Editor mEditor = mPreferencedupil.edit();
            mEditor.putString("pushnotificationId", pushNotificationID);
            mEditor.apply();
        } catch (Exception e) {

        }
    }
    public String getPushNotificationID() {
        // Every string getter returns "" when its key has never been stored.
        String push = mPreferencedupil.getString("pushnotificationId", "");
        return push;
    }
    public void setOrganic(String Organic) {
        try {
            SharedPreferences.Editor mEditor = mPreferencedupil.edit();
            mEditor.putString("Organic", Organic);
            mEditor.apply();
        } catch (Exception e) {

        }
    }
    public String getOrganic() {
        String organic = mPreferencedupil.getString("Organic", "");
        return organic;
    }

    public void setPushNotificationID_Body(String message) {
        try {
            SharedPreferences.Editor mEditor = mPreferencedupil.edit();
            mEditor.putString("Message", message);
            mEditor.apply();
        } catch (Exception e) {

        }
    }

    public String getPushNotificationID_Body() {
        String Message = mPreferencedupil.getString("Message", "");
        return Message;
    }

    public void setPushNotificationID_Message(String title) {
        try {
            SharedPreferences.Editor mEditor = mPreferencedupil.edit();
            mEditor.putString("Title", title);
            mEditor.apply();

        } catch (Exception e) {

        }
    }

    public String getPushNotificationID_Message() {
        String title = mPreferencedupil.getString("Title", "");
        return title;
    }

    public void setUserFirstName(String firstName) {
        SharedPreferences.Editor mEditor = mPreference.edit();
        mEditor.putString("name", firstName);
        mEditor.apply();
    }

    public String getUserFirstName() {

        String firstName = mPreference.getString("name", "");
        return firstName;
    }


    public String getDeviceId(Context ctx){
        deviceID = Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return deviceID;
    }

    public int getcartcount()
    {
        // Returns 0 when no "Cart Count" value has been stored.
        int cartcount=mPreference.getInt("Cart Count", 0);
        return cartcount;
    }

    public void setEmailId(String emailId) {

        SharedPreferences.Editor mEditor = mPreference.edit();
        // commit() writes the value synchronously before the following apply().
        mEditor.putString("email", emailId).commit();
        mEditor.apply();

    }
    public String getEmailId() {

        String email = mPreference.getString("email", "");
        return email;

    }

    public void setcartvalues(String cartvalues) {

        SharedPreferences.Editor mEditor = mPreference.edit();
        mEditor.putString("CartValues", cartvalues).commit();
        mEditor.apply();

    }
    public String getcartvalues() {

        String cartValues = mPreference.getString("CartValues", "");
        return cartValues;

    }



    public int getImageResource(LinearLayout layout) {
        if (layout != null) {

            // Expects the layout's tag to hold an Integer. Only a null layout gives 0.
            Integer id = (Integer) layout.getTag();
            return id;
        } else {

            return 0;
        }
    }

    public void clearPrefrences() {
        // Clears every key in the shared default file, including those written through
        // mPreferencedupil.
        mPreference.edit().clear().commit();
    }

    public void setaccountDetails(String accountDetails) {

        SharedPreferences.Editor mEditor = mPreference.edit();
        // The key string must stay exactly as written, or values already stored can no longer be
        // read.
        mEditor.putString("Acoount_Details", accountDetails).commit();
        mEditor.apply();

    }

    public String getaccountDetails() {

        String accountDetails = mPreference.getString("Acoount_Details", "");
        return accountDetails;

    }



    public boolean isEmailValid(CharSequence email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isEditTextContainEmail(EditText et) {
        String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        try {
            CharSequence inputStr = et.getText().toString();
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(inputStr.toString().trim());
            return matcher.matches();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /*
    * Until 2 digit can be displayed
    * */

    public String convertdecimalformat(String amount){

        // Truncates rather than rounds. "12.345" stops after the second decimal and gives "12.34";
        // "1.999" gives "1.99"; "12.5" gets a zero and gives "12.50"; "12" gives "12.00". "5."
        // keeps count at 0 and parses, so it comes back as "5.". Text such as "abc" becomes
        // "abc.00", fails to parse and gives "0.00", and a null amount also gives "0.00".
        String resultdecimal ="";
        Boolean findpoint =false;
        int count=0;

        try {
            for (int i=0;i<amount.length();i++){
                if(findpoint){
                    count++;
                }
                if(amount.charAt(i)=='.'){
                    findpoint=true;
                }

                resultdecimal+=amount.charAt(i);

                if(count==2){
                    break;
                }
            }
            if(count==1){
                resultdecimal+="0";
            }
            if(!findpoint){
                resultdecimal+=".00";
            }

            // A negative value becomes "0.00".
            if(Float.valueOf(resultdecimal)<0){
                resultdecimal="0.00";
            }

        }catch (Exception e){
            resultdecimal="0.00";
        }
        return resultdecimal;
    }

}

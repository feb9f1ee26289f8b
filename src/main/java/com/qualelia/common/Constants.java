/*
 * Holds string keys, request parameter names and fixed messages shared across the app; some
 * constants share a value, so either name yields the same string.
 */
package com.qualelia.common;

public class Constants {

    /**
     * Shared preferences keys and other constant values used in the
     * Application
     */



    public static final String KEY_NAME ="name";

    public static final String KEY_EMAIL ="email";

    public static final String PREF_USER_ID = "userid";
    public static final String PREF_AUTHENTICATION_KEY = "AuthKey";
    public static final String PREF_CONNECTOIN_TIMEOUT = "ConnectionTimeout";

    public static final String PREF_SOCKET_TIMEOUT = "SocketTimeout";
    /**
     * Same text that RegisterManagers sends as a literal for the device type parameter name.
     */
    public static final String KEY_DEVICETYPE="deviceType";

    public static final String ERROR_TAG="error";


    public static final String KEY_REQUEST_MODE = "mode";

    public static final String KEY_PUSHNOTIFICATION = "pushnotificationId";


    public static final String KEY_CONFIG_BASE_URL = "baseUrl";
    public static final String KEY_SYNC_INTERVAL = "syncInterval";
    public static final String ERROR_SQLSTATE_28000="ERROR SQLSTATE[28000]";
    public static final String ERROR_CONNECTION_REFUSED="refused";

    public static final String CONTACT_DB_ADMIN=" Please Contact DB Administrator";


    public static final String KEY_WHITE_LABEL_ID = "WhiteLabelid";
    public static final String KEY_MIN_AMOUNT = "MinAmount";
    public static final String KEY_SORTBY = "SortBy";
    public static final String KEY_MAX_RESULTS = "MaxResults";
    public static final String KEY_PASSWORD_CAPS="Password";
    /**
     * Same value as KEY_PUSHNOTIFICATION; RegisterManagers sends the push notification ID under
     * this name.
     */
    public static final String REG_ID="pushnotificationId";

    public static final String ORGANIC = "Organic";

    public static final String ERR0R_HTTP = "Http Status code";
    public static final String ERR0R_HTTP_404 =  "Http Status code 404 Message";



    /**
     * Same value as ORGANIC, so the two constants compare equal.
     */
    public static final String Organic = "Organic";

    public static final String NonOrganic = "Non-Organic";

    public static final String KEY_DEVICEID = "deviceId";

    public static final String KEY_MESSAGE = "message";
    public static final String UNABLE_CONNECT = "Unable to connect Server";
    public static final String SERVER_NOT_AVAILABLE="Server not available";

    public static final String UNAUTORIZED = "Unauthorized";
    public static final String REG_BODY = "Message";
    public static final String REG_PUSHID = "Title";
    public static final String SERVER_STATUS = "timed out";
    public static final String SUCCESS_RESPONSE = "suceess";
    public static final String KEY_INDAYS = "InDays";
    public static final String UNABLE_TO_CONNECT_SERVER = "Unable to connect server.";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    /**
     * Name of the device ID parameter in the RegisterManagers request; it is equal to
     * KEY_DEVICEID, so either constant produces the same parameter.
     */
    public static final String DEVICE_ID = "deviceId";
}

/*
 * Collects shared constants: request parameter names, permission labels, request codes,
 * user-facing error messages, and the substrings that serviceUtils.isSucessErrorResponse looks for
 * in reply or error text.
 */
package com.qualelia.common;

public class serviceparameter {

    /**
     * These labels are not final, so any code may reassign them and every later reader sees the
     * change; the final keys below cannot be reassigned.
     */
    public static String SMS_AUTO_READ_PERMISSION_TEXT = "OTP";

    public static String CAMERA_PERMISSION_TEXT = "Camera";
    public static String CAMERA_PERMISSION_UPLOAD = "Gallery";
    /**
     * Because it is not final, this is not a compile-time constant and cannot be used as a switch
     * case label.
     */
    public static int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1014;

    public static final String KEY_USERTYPE = "UserType";
    public static final String KEY_USERNAME = "Username";
    public static final String KEY_MOBILE = "MobileNumber";
    public static final String KEY_OTP = "OTP";
    public static final String KEY_STRING = "String";
    public static final String KEY_MESSAGE = "Message";
    public static final String KEY_APP_STATUS = "AppIntro";
    public static final String KEY_MOBNUM = "mnum";
    public static final String KEY_EMPLOYEE_ID = "EmployeeID";
    public static final String KEY_FROM_DATE  = "From_date";
    public static final String KEY_TO_DATE  = "To_date";
    /**
     * KEY_COMPLAINT_ID and KEY_COMPLIANT hold the same text, so either one names the same
     * parameter.
     */
    public static final String KEY_COMPLAINT_ID  = "ComplaintGroupId";
    public static final String KEY_COMPLIANT  = "ComplaintGroupId";
    public static final String KEY_DEVICE_TYPE  = "DeviceType";
    public static final String KEY_DEVICE_ID  = "DeviceId";
    public static final String KEY_PAGE_INDEX  = "PageIndex";
    public static final String KEY_MOBILE_NUMBER  = "Mobile";
    public static final String KEY_TOKEN  = "Token";
    public static final String KEY_EMAIL_ID  = "EmailId";
    public static final String LOGIN_TYPE  = "LoginType";
    public static final String KEY_LANGUAGE  = "language";
    public static final String KEY_SETTINGS  = "settings";
    public static final String KEY_MAX_RESULTS = "MaxResults";
    public static final String KEY_SORTBY = "SortBy";
    public static final String KEY_PUSH_NOTIFICATION_ID  = "PushnotificationId";
    public static final String KEY_COMPLAINT_ID_VIEW  = "ComplaintId";
    public static final String KEY_COMPLAINT_TYPE_ID  = "ComplaintTypeId";
    public static final String KEY_SEARCH_ID_VIEW  = "searchKeyword";
    public static final String KEY_STATUS_ID_VIEW  = "Status";
    public static final String KEY_WARD_ID  = "WardId";
    public static final String KEY_ZONE_ID  = "Zoneid";
    public static final String KEY_AREA_ID  = "AreaId";
    public static final String KEY_DEPARTMENT_ID  = "DepartmentId";
    public static final String KEY_DESIGINATION_ID  = "DesignationId";
    public static final String KEY_COMP_IMAGE_ID  = "Comp_Image";
    public static final String KEY_LOCATION_ID  = "LocationId";

    /**
     * These hold the same texts as the matching keys in serviceURLServiceMethod.
     */
    public static final String KEY_MIN_AMOUNT			= "MinAmount";
    public static final String KEY_WHITE_LABEL_ID		= "WhiteLabelid";
    public static final String KEY_INDAYS				= "InDays";
    /**
     * These are the messages returned by isSucessErrorResponse; CONTACT_DB_ADMIN begins with a
     * space.
     */
    public static final String UNABLE_TO_CONNECT_SERVER	= "Unable to connect server.";
    public static final String CONTACT_DB_ADMIN = " Please Contact DB Administrator";
    public static final String SERVER_NOT_AVAILABLE = "Server not available";
    public static final String UNABLE_CONNECT = "Unable to connect Server";
    /********* HTTP response status **********/
    public static final String ERR0R_HTTP_404	= "Http Status code 404 Message";
    /**
     * Matches every status message that networkServiceManager publishes, such as "Http Status code
     * 503 Message ".
     */
    public static final String ERR0R_HTTP	= "Http Status code";
    /**
     * Matched case-sensitively, so "Error" or "ERROR" in a reply is not caught.
     */
    public static final String ERROR_TAG	= "error";
    /****************error**********/
    public static final String SERVER_STATUS = "timed out";
    /**
     * This and SERVER_STATUS are checked as plain substrings of the given text, and only after the
     * HTTP status markers.
     */
    public static final String ERROR_CONNECTION_REFUSED	= "refused";

    /**
     * TAKE_PICTURE1 shares the value 1 with CAMERAPOPUP, and TAKE_GALLARY shares 2 with
     * PHOTOSPOPUP, so only the context that receives them tells them apart.
     */
    public static int TAKE_PICTURE1 = 1;
    public static int TAKE_GALLARY = 2;

    public static final int CAMERAPOPUP = 1;
    public static final int PHOTOSPOPUP = 2;

}

/*
 * Defines service endpoint URLs, each built by appending a serviceId value to BASE_SERVICE_URL,
 * together with query parameter names used with them.
 */
package com.qualelia.common;

public class serviceURLServiceMethod {

	/**
	 * This field is not final, but the URLs below are concatenated during class initialization, so
	 * assigning a new value later does not change them.
	 */
	public static String BASE_SERVICE_URL	= "http://203.0.113.10:8280/pgr/external/mobileservice?serviceId=";
	public static  final String KEY_MIN_AMOUNT			= "MinAmount";
	public static  final String KEY_SORTBY				= "SortBy";
	public static  final String KEY_WHITE_LABEL_ID		= "WhiteLabelid";
	public static  final String KEY_INDAYS				= "InDays";
	public static  final String KEY_MAX_RESULTS					= "MaxResults";

	//Get UpdateComments
	public static final String GET_UPDATE_COMMENT				= BASE_SERVICE_URL + "UpdateComplaint&";
	/**
	 * URLs ending in & are ready for further name=value pairs to be appended; the others end right
	 * after the serviceId value.
	 */
	public static final String GET_COMPLAINT_HISTROY_DETAILS	= BASE_SERVICE_URL + "getComplaintList&";
	public static final String GET_DASHBOARD_SERVICE	= BASE_SERVICE_URL + "getDashboardAbstractService&";
	public static final String GET_FEEDBACK		= BASE_SERVICE_URL + "setFeedBack&";
	public static final String GET_ADMIN_DASHBOARD_SERVICE	= BASE_SERVICE_URL + "getAdminDashboardService&";
	public static final String GET_EFFICIENCY_DIVISION		= BASE_SERVICE_URL + "EfficiencyBasedDivision&";
	public static final String GET_EFFICIENCY_ZONE			= BASE_SERVICE_URL + "EfficiencyBasedZone";
	public static final String GET_ZONE_WISE_DISTRIBUTION	= BASE_SERVICE_URL + "WardWiseDistribution&";
	public static final String GET_OVERALL_DISTRIBUTION		= BASE_SERVICE_URL + "OverallDistributionBasedComplaintType";
	public static final String GET_DEPARTMENT	= BASE_SERVICE_URL + "getDept";
	public static final String GET_DESIGINATION = BASE_SERVICE_URL + "getDesignation";
	public static final String GET_EMP_RESULT	= BASE_SERVICE_URL + "getemployeeList";
	/**
	 * This URL does not use BASE_SERVICE_URL, so changing the base leaves it unchanged.
	 */
	public static final String GET_COMPLAINT_CATEGORY_LIST	= "http://content.provider.example/api/winner";

}

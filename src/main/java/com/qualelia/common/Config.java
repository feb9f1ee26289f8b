package com.qualelia.common;

/**
 * This Class contains Url related configuration
 */

public class Config {

    // Server URL (make sure you are including '/' at the end)
   	public static String BASE_SERVICE_URL = "http://content.api-host.example/api/";

    public static String BASE_SERVICE_URL_REG = System.getProperty("BASE_SERVICE_URL_REG", "http://register.app-host.example/VegasWebService.asmx");

    public static String BASE_SERVICE_URLs = "http://www.jackpot-feed.example/ProgressiveTickers/WebServiceProgressiveTickerXMLAll.asmx";



	// Default Connection Timeout & Socket Timeout Value
	public static final int DEFAULT_HTTP_CONNECTION_TIMEOUT = 15;
	public static final int DEFAULT_HTTP_SOCKET_TIMEOUT = 15;


	//Clear Url's
    public static final String GET_WINNER_VALIDATION = BASE_SERVICE_URL + "winner";

    public static final String GET_SUBCATEGORY_LIST_DETAILS = BASE_SERVICE_URLs;

    public static final String GET_SUBCATEGORY_LIST_REGDETAILS = BASE_SERVICE_URL_REG;


}

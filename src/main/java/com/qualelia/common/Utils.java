/*
 * Lazily created singleton holding small stateless helpers: one turns a list of HTTP name/value
 * pairs into a map, one maps raw error-response text to a short user-facing message, and one
 * builds an upper-case abbreviation from a space-separated name.
 */
package com.qualelia.common;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

public class Utils {
    private static Utils mInstance;
    public static String DEBUG_TAG = "Utils";

    /**
     * Get the instance of an Utility Class
     */
    public static Utils getInstance() {
        if (mInstance == null) {
            mInstance = new Utils();
        }
        return mInstance;

    }

    //Convert List<NamevaluePair to HashMap<>
    public HashMap<String, String> nameValueParamsToHash(List<NameValuePair> params) {
        HashMap<String, String> result = new HashMap<String, String>();
        for (NameValuePair param : params) {
            result.put(param.getName(), param.getValue());
        }
        return result;
    }

    /**
     * Checks run top to bottom and the first match wins, so text containing "error" returns the
     * connection message even if it also holds a status code. Matching uses case-sensitive
     * contains. Returns null when nothing matches.
     */
    public String isSucessErrorResponse(String errorResponse) {
        if (errorResponse == null) {
            return "Unable to connect server.";
        } else if (errorResponse.contains("error")) {
            return "Unable to connect server.";
        } else if (errorResponse.contains("Http Status code 404 Message")) {
            return "Server not available";
        } else if (errorResponse.contains("Http Status code")) {
            return  " Please Contact DB Administrator";
        } else if (errorResponse.contains("refused")) {
            return "Server not available";
        } else if (errorResponse.contains("timed out")) {
            return "Unable to connect Server";
        } else {
            return null;
        }

    }


    @SuppressLint("DefaultLocale")
    public String getAbbreviation(String name) {
        // Splitting on single spaces leaves empty tokens for repeated spaces, so "quality  report"
        // gives "quality", "", "report" and, after the empty one is skipped, "QR".
        String[] strArr = name.split(" ");
        StringBuffer buffer = new StringBuffer();
        for (final String str : strArr) {
            if (str.length() > 0) {
                buffer.append((str.toUpperCase()).charAt(0));
            }
        }
        return buffer.toString();
    }
}

/*
 * Callback contract for NetworkManager: a success gives the URL, the request parameters and the
 * body, and an error gives a code and a message; the code is one of these constants or a raw HTTP
 * status.
 */
package com.qualelia.common;

import java.util.HashMap;

public interface NetworkResponseListener {
    int PROTOCOL_EXCEPTION = 5551;
    int IO_EXCEPTION = 5552;
    int CONNECTION_TIMEOUT_EXCEPTION = 5553;
    int INVALID_HTTP_STATUS_CODE = 5554;
    int INVALID_URL = 5555;
    void onSuccessResponse(String url, HashMap<String, String> requestParams,
                           String response);

    void onError(int errorCode, String message);
}

/*
 * Lazily created single instance whose one method hands a register request to
 * NetworkManager.httpPOST, always aimed at Config.GET_SUBCATEGORY_LIST_REGDETAILS. The check
 * value, action, headers and parameters pass through, and the listener gets NetworkManager's
 * answer.
 */
package com.qualelia;

import com.qualelia.common.Config;
import com.qualelia.common.NetworkManager;
import com.qualelia.common.NetworkResponseListener;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

public class NetworkServices {

    private static NetworkServices mInstance = null;

    public static NetworkServices getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkServices();
        }
        return mInstance;
    }

    /**
     * Posts the register request to the register web service.
     */
    public void getRegister(int checkvalue, String action, HashMap<String, String> httpHeaders,
                            List<NameValuePair> requestParams, NetworkResponseListener listener) {
        // httpPOST takes the parameters before the headers, the reverse of this method's order.
        NetworkManager.getInstance().httpPOST(checkvalue, action, Config.GET_SUBCATEGORY_LIST_REGDETAILS,
                requestParams, httpHeaders, listener);
    }
}

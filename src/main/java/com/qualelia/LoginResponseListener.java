/*
 * Callback that receives either the parsed winners list or an error message.
 */
package com.qualelia;

import java.util.List;

public interface LoginResponseListener {

    void onSuccess(List<WinnerRespListener> winners);

    void onError(String error);
}

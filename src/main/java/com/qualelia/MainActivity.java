/*
 * On creation, the activity turns the launching intent's "body" and "message" extras into a text
 * prefix. It then asks RegisterManagers for register details, with this activity as the listener.
 * Either callback shows one alert dialog: the prefix followed by the winners, or the prefix
 * followed by the error text.
 */
package com.qualelia;

import android.app.Activity;
import android.os.Bundle;

import com.qualelia.common.PreferenceManager;
import com.qualelia.common.ProgressBarManager;

import java.util.List;

/**
 * The start: registers this device for pushes and shows the register service's answer, after
 * the push that opened it, if any.
 */
public class MainActivity extends Activity implements LoginResponseListener {

    private String pushText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("body");
        String body = getIntent().getStringExtra("message");
        // When the app starts with neither extra, the prefix stays empty and the dialog shows only
        // the answer.
        if (title != null || body != null) {
            pushText = title + "\n" + body + "\n\n";
        }
        RegisterManagers.getInstance().getRegisterDetails(this, PreferenceManager.getInstance().getDeviceId(this));
    }

    @Override
    public void onSuccess(List<WinnerRespListener> winners) {
        StringBuilder text = new StringBuilder(pushText);
        for (WinnerRespListener winner : winners) {
            text.append(winner.playerName).append(" ").append(winner.amountInCurrency).append("\n");
        }
        // trim drops the newline after the last winner, so two winners give "Ann Lee $1,200.00\nBo
        // Kim $75.50".
        ProgressBarManager.getInstance().AlertDialog(this, text.toString().trim());
    }

    @Override
    public void onError(String error) {
        ProgressBarManager.getInstance().AlertDialog(this, (pushText + error).trim());
    }
}

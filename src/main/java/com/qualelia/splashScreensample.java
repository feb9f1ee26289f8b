/*
 * Activity that only shows the sample layout when created and does nothing else.
 */
package com.qualelia;

import android.app.Activity;
import android.os.Bundle;

public class splashScreensample extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample);
    }
}

/*
 * Shows the splash layout, starts Mobile Ads initialization with an empty completion callback, and
 * after 3000 ms posted to a Handler opens Home_Activity and finishes itself; onDestroy drops the
 * pending post.
 */
package com.jalnezo.playgames.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jalnezo.playgames.R;

public class SplashActivity extends Activity {

    public Intent intent;
    /**
     * Kept so onDestroy can cancel the same Handler's pending OpenHome.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Nothing waits for completion; the timer below runs regardless of initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        handler = new Handler();
        handler.postDelayed(new OpenHome(), 3000);   //3000 = 3sec
    }

    @Override
    public void onDestroy() {
        // A splash left or recreated before the 3000 ms must not open Home later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private class OpenHome implements Runnable {
        public void run() {
            intent = new Intent(getApplicationContext(), Home_Activity.class);
            startActivity(intent);
            // Finishing after startActivity removes the splash from the back stack, so back from
            // Home does not return here.
            finish();
        }
    }
}

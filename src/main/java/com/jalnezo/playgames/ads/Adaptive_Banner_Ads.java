package com.jalnezo.playgames.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalnezo.playgames.R;

public class Adaptive_Banner_Ads {

    /**
     * Puts adView into container as an anchored adaptive banner as wide as the screen, and
     * requests an ad for it.
     */
    public void load_Adaptive_banner(FrameLayout container, AdView adView, Activity activity) {
        adView.setAdUnitId(activity.getString(R.string.admob_Banner));
        container.removeAllViews();
        container.addView(adView);

        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));

        adView.loadAd(new AdRequest.Builder().build());
    }
}

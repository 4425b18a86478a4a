// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is ever served.
package com.google.android.gms.ads;

/** Ad events; callers override the ones they need. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}

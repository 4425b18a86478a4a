// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is ever served.
package com.google.android.gms.ads.initialization;

/** The outcome of MobileAds.initialize; the stand-in has no ad adapters to report on. */
public class InitializationStatus {
}

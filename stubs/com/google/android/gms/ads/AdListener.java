// Stand-in for Google Mobile Ads, an ad service: no ad is fetched or shown.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}

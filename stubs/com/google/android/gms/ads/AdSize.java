// Stand-in for Google Mobile Ads, an ad service: no ad is fetched or shown.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}

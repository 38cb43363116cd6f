/*
 * Puts ads on screens: a banner added into a given frame, and a full-screen ad that shows itself
 * once it has loaded. The last full-screen ad is kept in a static field. isNetworkAvailable tells
 * callers whether the device has a connected network.
 */
package pstr.maker.video.reverse.com.reversevideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerAndFullAD {
    /**
     * The full-screen ad last asked for, held until it is loaded and shown.
     */
    static InterstitialAd interstitialAd;

    /**
     * Returns false when there is no active network or it is not connected. A null from
     * getActiveNetworkInfo counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void LoadBannerAd(FrameLayout adBar, Context context) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_ID");
        adBar.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadFullScreenAd(Context context) {
        final InterstitialAd ad = new InterstitialAd(context);
        interstitialAd = ad;
        ad.setAdUnitId("YOUR_INTERSTITIAL_ID");
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown from the load callback, so it appears whenever loading finishes,
                // not when loadFullScreenAd returns.
                ad.show();
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }
}

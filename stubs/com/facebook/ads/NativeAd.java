// Stand-in for the Facebook Audience Network SDK, an ad service: no ad is fetched.
// loadAd hands the listener this ad at once; its title is the placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd implements Ad {
    private final String placementId;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public String getAdTitle() {
        return placementId;
    }

    public void registerViewForInteraction(View view) {
    }
}

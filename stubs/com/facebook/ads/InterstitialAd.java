// Stand-in for the ad SDK (Facebook Audience Network): no ad network is reachable here.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad. With no ad network, every load reports NO_FILL to the listener. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    /** Nothing was loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}

// Stand-in for the ad SDK (Facebook Audience Network): no ad network is reachable here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner's view. With no ad network it stays empty. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}

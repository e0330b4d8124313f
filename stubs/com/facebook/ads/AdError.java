// Stand-in for the ad SDK (Facebook Audience Network): no ad network is reachable here.
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}

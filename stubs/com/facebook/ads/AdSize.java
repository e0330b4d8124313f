// Stand-in for the ad SDK (Facebook Audience Network): no ad network is reachable here.
package com.facebook.ads;

/** Banner sizes. */
public enum AdSize {
    BANNER_320_50
}

// Stand-in for the ad SDK (Facebook Audience Network): no ad network is reachable here.
package com.facebook.ads;

/** An ad unit, as handed to the listener callbacks. */
public interface Ad {
}

/* Stand-in for the Google Mobile Ads SDK (the served version lacks these classes or cannot be resolved):
 * ads and banners come from the backend stand-in (AdLoader, AdManagerAdView). Only the members the app calls. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}

/* Stand-in for the Google Mobile Ads SDK (the served version lacks these classes or cannot be resolved):
 * ads come from the backend stand-in (AdLoader); banners stay blank. Only the members the app calls. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public AdSize(int width, int height) {}
}

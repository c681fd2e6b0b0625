/* Stand-in for the Google Mobile Ads SDK (the served version lacks these classes or cannot be resolved):
 * ads and banners come from the backend stand-in (AdLoader, AdManagerAdView). Only the members the app calls. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

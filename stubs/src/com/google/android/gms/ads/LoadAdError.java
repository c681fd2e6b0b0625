/* Stand-in for the Google Mobile Ads SDK (the served version lacks these classes or cannot be resolved):
 * ads and banners come from the backend stand-in (AdLoader, AdManagerAdView). Only the members the app calls. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}

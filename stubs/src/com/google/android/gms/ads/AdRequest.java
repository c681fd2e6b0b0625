/* Stand-in for the Google Mobile Ads SDK (the served version lacks these classes or cannot be resolved):
 * ads and banners come from the backend stand-in (AdLoader, AdManagerAdView). Only the members the app calls. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
}

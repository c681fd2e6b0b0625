/* Stand-in for the Google Mobile Ads SDK (the served version lacks these classes or cannot be resolved):
 * no ad network is reached; every request ends as a no-fill. Only the members the app calls. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

/*
 * Writes a debug line once the ads SDK reports that its initialization has finished.
 */
package listeners

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import android.util.Log

/** Logs the end of the ads SDK's initialization. */
class MobileAdsListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // The status is not read, so the line is written whatever the SDK reported.
        Log.d("MobileAdsListener", "Mobile ads initialized")
    }
}

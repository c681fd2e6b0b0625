/*
 * Maps Google ad load failures onto AdResult values and logs each failure with its ad unit ID.
 */
package ads

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

import java.io.IOException

import se.velrivik.pitch.utils.LogChannels

class GamAdListener(
  private val loader: GamAdLoader,
  private val onResult: (AdResult) -> Unit,
  adUnitId: String,
  tag: String
) : AdListenerBase(adUnitId, tag) {
  override fun onAdFailedToLoad(error: LoadAdError) {
    LogChannels.info(tag, "onAdFailedToLoad, error = $error, adUnitId = $adUnitId")
    // A network error becomes an IOException and no fill becomes Idle. Any other code becomes a
    // RuntimeException naming that code, so code 1 gives "Gam listener error code = 1".
    when (error.code) {
      AdRequest.ERROR_CODE_NETWORK_ERROR -> {
        onResult(AdResult.Error(error = IOException("Gam ad network error.")))
      }
      AdRequest.ERROR_CODE_NO_FILL -> {
        // no target ad for current request, just ignore it.
        onResult(AdResult.Idle)
      }
      else -> {
        onResult(AdResult.Error(error = RuntimeException("Gam listener error code = ${error.code}")))
      }
    }
  }
}

/*
 * Builds and starts one Google ad load per call and sends both the loaded ad and any failure to
 * the same callback.
 */
package ads

import android.content.Context

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class GamAdLoader(
  private val context: Context
) {
  fun loadAd(request: GamAdRequest, onResult: (AdResult) -> Unit) {
    val adUnitId = request.adUnitId
    val builder = AdLoader.Builder(context, adUnitId)
    // Loaded custom-format ads go to CustomFormatAdLoadedListener, and failures go to
    // GamAdListener, which is tagged with the placement name. The click callback does nothing.
    builder.forCustomFormatAd("12183207", CustomFormatAdLoadedListener(this, request, onResult), { _, _ -> })
      .withAdListener(GamAdListener(this, onResult, adUnitId, request.adPlacement.name))
    val adRequest = AdManagerAdRequest.Builder().apply {
      // Each property becomes custom targeting: a collection becomes a list of strings, so
      // listOf(1, 2) gives "1" and "2", and any other value goes through toString.
      request.properties.toList().forEach { (key, value) ->
        when (value) {
          is Collection<*> -> {
            addCustomTargeting(key, value.map { it.toString() })
          }
          else -> {
            addCustomTargeting(key, value.toString())
          }
        }
      }
    }.build()
    val loader = builder.build()
    loader.loadAd(adRequest)
  }
}

/*
 * Turns a loaded custom-format native ad into a successful AdResult by reading its AppName and
 * AdvertURL text fields.
 */
package ads

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class CustomFormatAdLoadedListener(
  private val loader: GamAdLoader,
  private val adRequest: GamAdRequest,
  private val onResult: (AdResult) -> Unit
) : NativeCustomFormatAd.OnCustomFormatAdLoadedListener {

  override fun onCustomFormatAdLoaded(nativeAd: NativeCustomFormatAd) {
    val appName = nativeAd.getText("AppName")?.toString().orEmpty()
    val advertURL = nativeAd.getText("AdvertURL")?.toString().orEmpty()
    val nativeAdHolder = NativeAdHolder(nativeAd)
    // A missing text field becomes an empty string, and the wrapped native ad stays reachable from
    // the result.
    onResult(AdResult.Success(ad = WebViewAdContent.WebViewAd(appName, advertURL, adRequest.adPlacement, nativeAdHolder)))
  }
}

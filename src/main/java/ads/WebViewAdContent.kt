/*
 * Web-view ad content: app name, advert URL, placement and native ad holder.
 */
package ads

sealed class WebViewAdContent {
  data class WebViewAd(val appName: String, val advertURL: String, val placement: AdPlacement, val adTracker: NativeAdHolder) : WebViewAdContent()
}

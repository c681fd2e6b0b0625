/*
 * Overrides four AdListener callbacks with empty bodies and keeps the ad unit ID and log tag for
 * subclasses.
 */
package ads

import com.google.android.gms.ads.AdListener

open class AdListenerBase(val adUnitId: String, val tag: String) : AdListener() {
  override fun onAdClicked() {
  }

  override fun onAdClosed() {
  }

  override fun onAdImpression() {
  }

  override fun onAdOpened() {
  }
}

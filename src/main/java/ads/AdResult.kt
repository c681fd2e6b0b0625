/*
 * Outcome of one ad load: a loaded ad, a failure, or nothing.
 */
package ads

sealed class AdResult {
  data class Success(val ad: WebViewAdContent.WebViewAd) : AdResult()
  data class Error(val error: Throwable) : AdResult()
  object Idle : AdResult()
}

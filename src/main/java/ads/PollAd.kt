/*
 * Pairs a poll ID with a web-view ad.
 */
package ads

data class PollAd(val pollId: Long, val ad: WebViewAdContent.WebViewAd)

package adclients

import android.webkit.WebChromeClient
import ads.WebViewAdContent.WebViewAd

/** Plain stand-in for the ad's chrome client (ads are not rebuilt): the default behaviour. */
class AdWebChromeClient(private val ad: WebViewAd?) : WebChromeClient()

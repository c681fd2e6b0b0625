package adclients

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ads.WebViewAdContent.WebViewAd

/**
 * Plain stand-in for the ad's web client (ads are not rebuilt): a tap on a link in the ad opens
 * it outside the app instead of inside the ad's frame.
 */
class AdWebViewClient(private val context: Context, private val ad: WebViewAd?) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }
}

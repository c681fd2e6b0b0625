/*
 * Decides how a WebView loads a requested URL. With useDefaultHandling, or when no flagged branch
 * applies, it defers to the default WebViewClient handling, but it passes the URL given at
 * construction rather than the requested one. The handleMailto and openExternally flags gate
 * branches that start an ACTION_VIEW intent instead and return true, so the WebView does not load
 * that URL itself.
 */
package se.velrivik.pitch.utils

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class ExternalLinkWebViewClient(private val url: String?, private val useDefaultHandling: Boolean) : WebViewClient() {
    private val handleMailto = false
    private val openExternally = false

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (handleMailto && this.url != null && this.url.startsWith("mailto:")) {
            view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }
        return when {
            useDefaultHandling -> super.shouldOverrideUrlLoading(view, this.url)
            openExternally && url != this.url -> {
                view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }
            else -> super.shouldOverrideUrlLoading(view, this.url)
        }
    }
}

/*
 * Drives the 3-D Secure web view. It hides the view once navigation reaches the parser's base URL
 * and injects script there to pass the page body to the parser. It also schedules the activity's
 * back-press callback one second after each page finishes and cancels it when the next page
 * starts.
 */
package app.deeplink

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.pitch.ui.activity.Payment3DSecureActivity

class ThreeDSecureWebViewClient(private val activity: Payment3DSecureActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        activity.handler.removeCallbacks(activity.backPressCallback)
        activity.progressBar?.apply {
            visibility = View.VISIBLE
        }
        view?.run {
            val baseUrl = activity.bridgeLazy.value.baseUrl
            visibility = if (url != null && url.startsWith(baseUrl, true))
                View.GONE
            else
                View.VISIBLE
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val baseUrl = activity.bridgeLazy.value.baseUrl
        if (url != null && url.startsWith(baseUrl, true)) {
            // This call reaches the parser only if the parser is exposed to the page as
            // ResultParser.
            activity.webView.loadUrl("javascript:window.ResultParser.parse(document.getElementsByTagName('body')[0].innerText);")
        }
        activity.handler.postDelayed(activity.backPressCallback, 1000L)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Every navigation stays inside this web view, and a null request still returns true.
        request?.let { activity.webView.loadUrl(it.url.toString()) }
        return true
    }
}

package shop.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.pitch.ui.custom.AppCompatWebView
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment

class ShopWebClient(val fragment: ShopWebFragment, val webView: AppCompatWebView) :
    WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Each new page starts with zero scroll progress.
        fragment.scrollProgress = 0f
        // Stays true while a page loads and is cleared in onPageFinished.
        fragment.backNavigationState.value = true
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.backNavigationState.value = false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (webView.openOtherScheme(request)) return true
        fragment.backNavigationState.value = true
        request?.let {
            // Every web link is loaded in this same web view; returning true stops WebView loading it
            // a second time.
            webView.loadUrl(it.url.toString())
        }
        return true
    }
}

/** Hands a link of another scheme than http(s) (mail, phone, app links) to the app that handles it; false for web links. */
fun WebView.openOtherScheme(request: WebResourceRequest?): Boolean {
    val scheme = request?.url?.scheme
    if (request == null || scheme.equals("http", true) || scheme.equals("https", true)) return false
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
    } catch (e: ActivityNotFoundException) {
    }
    return true
}

package shop.web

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
        fragment.backNavigationState.value = true
        request?.let {
            // Every link is loaded in this same web view; returning true stops WebView loading it
            // a second time.
            webView.loadUrl(it.url.toString())
        }
        return true
    }
}

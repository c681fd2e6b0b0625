/*
 * Keeps the fragment's backNavigationState true while a page loads and sets it to false once the
 * page finishes. Web links open in the same web view, and links of other schemes are passed to
 * openOtherScheme.
 */
package shop.web

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.pitch.ui.custom.AppCompatWebView
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment

class ShopWebViewClient(val fragment: ShopWebViewFragment, val webView: AppCompatWebView) :
    WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.backNavigationState.value = true
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.backNavigationState.value = false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (webView.openOtherScheme(request)) return true
        // The flag is raised before loadUrl, so it is already set for the new page.
        fragment.backNavigationState.value = true
        request?.let {
            // Web links always open in this web view; returning true cancels the default load of the
            // same URL.
            webView.loadUrl(it.url.toString())
        }
        // Also returns true for a null request, in which case nothing is loaded.
        return true
    }
}

/*
 * Keeps the document viewer's progress bar in step with page loading and keeps links inside the
 * same WebView. The bar is shown when a page starts and hidden when it finishes, and each change
 * is posted to the bar's queue.
 */
package app.deeplink

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.pitch.ui.activity.DocumentViewerActivity

class DocumentWebViewClient(private val activity: DocumentViewerActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val progress = activity.progressBar
        progress.post { progress.visibility = View.GONE }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val progress = activity.progressBar
        progress.post { progress.visibility = View.VISIBLE }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A request without a URL returns false, so the WebView handles it itself.
        return request?.url?.let { uri ->
            view?.loadUrl(uri.toString())
            true
        } ?: false
    }

}

/*
 * Runs a 3-D Secure step in a JavaScript-enabled web view. The HTML body from the Secure3DInfo
 * extra is loaded, and a ThreeDSecureResultParser is exposed to page scripts. A reported purchase
 * goes back to the caller with RESULT_OK under the purchase extra, and failures go to
 * PaymentFailureCallback.
 */
package se.velrivik.pitch.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ContentLoadingProgressBar
import com.ajansnaber.goztepe.R
import app.deeplink.ThreeDSecureResultParser
import app.deeplink.ThreeDSecureWebViewClient
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo

class Payment3DSecureActivity : AppCompatActivity() {

    /**
     * Handler() with no argument binds to the looper of the thread that creates the activity, the
     * main thread, so runnables posted here can touch views.
     */
    val handler = Handler()
    /** Hides the progress a second after a page has loaded (a page that starts meanwhile keeps it). */
    val backPressCallback = Runnable { progressBar.hide() }

    /**
     * Created on first access in onCreate. On success the parser's callback stores the purchase as
     * the result and finishes the activity.
     */
    val bridgeLazy = lazy {

        ThreeDSecureResultParser(
            { purchase: Purchase ->
                val intent = Intent().apply {
                    putExtra(PURCHASE, purchase)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            },
            PaymentFailureCallback(this)
        )
    }

    lateinit var webView: WebView
    lateinit var progressBar: ContentLoadingProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressBar = ContentLoadingProgressBar(
            ContextThemeWrapper(
                this,
                R.style.Widget_AppCompat_ProgressBar
            ),
            null
        )

        val rootView = FrameLayout(this)

        webView = WebView(this).apply {
            settings.apply {
                javaScriptEnabled = true
                loadsImagesAutomatically = true
            }
        }

        webView.apply {
            // Injects the parser into page JavaScript under BRIDGE_NAME. It is added before any
            // content loads, so the first page already sees it.
            addJavascriptInterface(bridgeLazy.value, BRIDGE_NAME)
        }
        webView.webViewClient = ThreeDSecureWebViewClient(this)
        webView.webChromeClient = WebChromeClient()

        rootView.addView(webView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        val progressBarParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        progressBarParams.gravity = Gravity.CENTER
        rootView.addView(progressBar, progressBarParams)
        setContentView(rootView)

        // A missing extra finishes the screen with no result set. An extra without an HTML body
        // leaves an empty web view open.
        val secure3DInfo = intent.getParcelableExtra<Secure3DInfo>(THREE_D_INFO)
        if (secure3DInfo != null) {
            secure3DInfo.responseHtmlBody?.let {
                // A null base URL loads the HTML as a standalone document, decoded as UTF-8.
                webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
            }
        } else {
            finish()
        }
    }

    private companion object {

        /**
         * These names are private, so other classes must repeat the same literal strings to pass
         * the extra or read the result.
         */
        private const val BRIDGE_NAME = "ResultParser"
        private const val PURCHASE = "purchase"
        private const val THREE_D_INFO = "3D_info"
    }
}

/*
 * Shows a document whose address arrives as an intent extra. A path ending in .pdf is downloaded
 * and rendered in a PDF view, and any other address opens in a JavaScript-enabled web view. Both
 * layouts lay a centred progress bar over the content. PDF loads run through loadPdf, whose
 * subscriptions sit in a composite disposed in onDestroy. Download or render errors open a dialog
 * whose retry calls loadPdf again through PdfLoadAction or PdfReloadAction.
 */
package se.velrivik.pitch.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.deeplink.DocumentWebViewClient
import app.deeplink.OnRetryClickListener
import se.velrivik.pitch.utils.DismissDialogListener
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.getErrorTitle
import java.net.URL
import com.github.barteksc.pdfviewer.PDFView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class DocumentViewerActivity : AppCompatActivity() {

    /**
     * Collects every PDF download subscription, one per call to loadPdf including each retry, so
     * onDestroy can cancel whatever is still running.
     */
    val disposables = CompositeDisposable()
    /**
     * Only one of webView and pdfView is created, depending on the extension, and the other stays
     * null.
     */
    var webView: WebView? = null
    var pdfView: PDFView? = null
    /**
     * Assigned in onCreate before either layout is built, and only once the address has parsed, so
     * loadPdf and the render callbacks can rely on it.
     */
    lateinit var progressBar: ContentLoadingProgressBar

    /**
     * Back steps through the web view's history until it reaches the start address, where it
     * leaves the activity. In the PDF layout webView is null and back leaves at once.
     */
    override fun onBackPressed() {
        webView?.let { webView ->
            if (webView.canGoBack() && webView.url != intent.getStringExtra(PDF_URL)) {
                webView.goBack()
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or blank extra, or a parse that throws, gives null and the activity finishes
        // without building any view.
        val url = runCatching {
            val pdfUrl = intent.getStringExtra(PDF_URL)
            if (pdfUrl.isNullOrBlank()) null else Uri.parse(pdfUrl)
        }.getOrNull()
        if (url == null) {
            finish()
            return
        }
        val extension = url.lastPathSegment?.substringAfterLast('.')

        // The theme wrapper gives the bar the AppCompat progress style, because it is built in
        // code without XML attributes.
        progressBar = ContentLoadingProgressBar(
            ContextThemeWrapper(
                this,
                R.style.Widget_AppCompat_ProgressBar
            ),
            null
        )

        when (extension) {
            "pdf" -> {
                val rootView = FrameLayout(this)
                pdfView = PDFView(this, null)
                rootView.addView(pdfView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

                val progressBarParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                progressBarParams.gravity = Gravity.CENTER
                rootView.addView(progressBar, progressBarParams)
                setContentView(rootView)
                loadPdf(url)
            }
            else -> {
                val rootView = FrameLayout(this)
                webView = WebView(this).apply {
                    settings.apply {
                        javaScriptEnabled = true
                        loadsImagesAutomatically = true
                    }
                }
                webView?.webViewClient = DocumentWebViewClient(this)
                webView?.webChromeClient = WebChromeClient()
                webView?.settings?.apply {
                    domStorageEnabled = true
                }
                rootView.addView(webView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

                val progressBarParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                progressBarParams.gravity = Gravity.CENTER
                rootView.addView(progressBar, progressBarParams)
                setContentView(rootView)
                // The web view loads the full address as given, query string included.
                webView?.loadUrl(url.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a pending download, so its callbacks never touch views of the
        // destroyed activity.
        disposables.dispose()
    }

    /**
     * Each call starts a fresh download that holds the whole document in memory as one byte array
     * before rendering.
     */
    fun loadPdf(uri: Uri) {

        // ContentLoadingProgressBar delays its appearance, so a quick load may finish before the
        // bar is ever drawn.
        progressBar.show()

        // Reads the document stream in the background and hands its bytes to the PDF view on the main thread
        val disposable = Single.fromCallable { URL(uri.toString()).openStream().use { it.readBytes() } }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable: Throwable ->
                    showErrorDialog(
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        PdfLoadAction(this, uri)
                    )
                },
                onSuccess = { bytes: ByteArray ->
                    // The bar hides once the document is shown; a document that fails to render
                    // offers the same retry as a failed download.
                    pdfView?.fromBytes(bytes)
                        ?.onLoad { progressBar.hide() }
                        ?.onError { throwable ->
                            progressBar.hide()
                            showErrorDialog(getErrorTitle(throwable), getErrorMessage(throwable), PdfReloadAction(this, uri))
                        }
                        ?.load()
                }
            )
        disposables += disposable
    }

    /**
     * Builds a dialog with retry as the positive button and close as the negative one. Close
     * dismisses the dialog and finishes the activity, so the user leaves it only by retrying or by
     * closing the screen.
     */
    fun showErrorDialog(
        title: CharSequence,
        message: CharSequence,
        onRetry: () -> Unit
    ) {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(title.toString())
            setMessage(message.toString())
            setPositiveButton(getString(R.string.close), DismissDialogListener)
            setPositiveButton(R.string.retry, OnRetryClickListener(onRetry))
            setNegativeButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            // Not cancelable, so back or a tap outside cannot dismiss it and leave the user on a
            // screen with nothing loaded.
            setCancelable(false)
            show()
        }
    }

    /**
     * The extra key is private here, so start is the way to build an intent carrying the address
     * that onCreate reads.
     */
    companion object Launcher {

        private const val PDF_URL = "pdf_url"

        fun start(context: Context, pdfUrl: String) {
            val intent = Intent(context, DocumentViewerActivity::class.java)
            intent.putExtra(PDF_URL, pdfUrl)
            // Setting the package limits the intent to this app.
            intent.setPackage(context.packageName)
            context.startActivity(intent)
        }
    }
}

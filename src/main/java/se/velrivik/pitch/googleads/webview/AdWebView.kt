package se.velrivik.pitch.googleads.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view an Ad Manager web ad is shown in (its clients are set by the webViewAd binding). */
class AdWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)

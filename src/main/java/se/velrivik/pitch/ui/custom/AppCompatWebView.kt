package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view the app's layouts use; the screens that hold it set it up.
 */
class AppCompatWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle,
) : WebView(context, attrs, defStyleAttr)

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
) : WebView(context, attrs, defStyleAttr) {

    private var onScrollProgressChanged: ((Float) -> Unit)? = null

    /** Called with the scroll position as a fraction of the scrollable height, 0 at the top. */
    fun setOnScrollProgressChanged(listener: ((Float) -> Unit)?) {
        onScrollProgressChanged = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val range = computeVerticalScrollRange() - height
        onScrollProgressChanged?.invoke(if (range > 0) t.toFloat() / range else 0f)
    }
}

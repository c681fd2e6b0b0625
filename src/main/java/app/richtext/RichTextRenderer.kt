package app.richtext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.StringCallbackAdapter

class RichTextRenderer(val context: Context) {

    // Link color
    val linkColor = androidx.core.content.ContextCompat.getColor(context, R.color.link_default)

    // PDF links open in the document viewer, other links in an external app
    val linkHandler = StringCallbackAdapter { url: String ->
        if (url.endsWith(".pdf", ignoreCase = true)) {
            // The extension check ignores case, so ".PDF" links also open in the viewer.
            DocumentViewerActivity.start(context, url)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
                context.startActivity(it)
            }
        }
    }
    /**
     * The text-formatting library the app rendered with is not identified and not served; this
     * stand-in keeps the links it made: the text's own links stay, and web addresses become links
     * that linkHandler opens through LinkClickMovementMethod.
     */
    val richTextRenderer = LinkRenderer()

    class LinkRenderer {
        fun render(text: CharSequence): CharSequence {
            val spannable = SpannableString(text)
            // Linkify would drop the links the text already has, so such text is left as it is.
            if (spannable.getSpans(0, spannable.length, URLSpan::class.java).isEmpty()) {
                Linkify.addLinks(spannable, Linkify.WEB_URLS)
            }
            return spannable
        }
    }
}

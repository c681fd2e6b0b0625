package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns the shop's HTML texts (product description, delivery note) into styled text. */
object HtmlParser {
    fun parse(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/*
 * After each edit, removes the highlight spans it added last time and applies a new background and
 * foreground span pair to the given terms through highlightWords.
 */
package se.velrivik.pitch.utils

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatEditText
import com.ajansnaber.goztepe.R

class SpanHighlightWatcher(
    private val textView: AppCompatEditText,
    private val highlightTerms: List<String>?
) : TextWatcher {

    private val foregroundColor: Int? = null
    private val backgroundColor: Int? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        // The spans from the previous pass are kept in the view's tag, so they can be removed
        // before the text is highlighted again.
        val oldSpans = textView.getTag(R.id.tag_spans) as? List<*>
        oldSpans?.forEach { span -> editable?.removeSpan(span) }

        val background = backgroundColor
        val foreground = foregroundColor
        // With both colour fields null, the spans use a red background and white text.
        val spans = listOf<Any>(
            BackgroundColorSpan(background ?: Color.RED),
            ForegroundColorSpan(foreground ?: Color.WHITE)
        )
        editable?.highlightWords(highlightTerms ?: emptyList(), *spans.toTypedArray())
        textView.setTag(R.id.tag_spans, spans)
    }
}

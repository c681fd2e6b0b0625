package app.mask.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.mask.MaskFormatter

/** Keeps the text of [textView] in the form of the formatter's mask while the user types. */
class MaskWatcher(private val formatter: MaskFormatter) : TextWatcher {

    var textView: TextView? = null

    /** Whether the mask's characters before its first slot stay hidden until a digit is typed. */
    var hideHead = true

    /** The text this watcher last put in; seeing it again means the change was its own. */
    var cachedMask: String? = null

    /** Puts the view's current text into the mask. */
    fun refresh() {
        val view = textView ?: return
        val masked = formatter.format(view.text, hideHead)
        cachedMask = masked
        if (masked != view.text.toString()) view.text = masked
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /** True while this watcher puts its own text in: the change that causes is not formatted again. */
    private var replacing = false

    override fun afterTextChanged(s: Editable) {
        if (replacing || s.toString() == cachedMask) return
        val masked = formatter.format(s, hideHead)
        cachedMask = masked
        replacing = true
        try {
            if (masked != s.toString()) s.replace(0, s.length, masked)
        } finally {
            replacing = false
        }
    }
}

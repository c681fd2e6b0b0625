package se.velrivik.pitch.utils

import android.text.TextPaint
import android.text.style.URLSpan

/** A link span that keeps the link colour but draws no underline. */
class NoUnderlineUrlSpan(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

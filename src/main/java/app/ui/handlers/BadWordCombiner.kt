package app.ui.handlers

import android.text.Spannable
import se.velrivik.pitch.utils.highlightWords

class BadWordCombiner<T1, T2, T3, R>(val values: Array<Any?>): fw.f_2<T1, T2, T3, R> {

    @Suppress("UNCHECKED_CAST")
    override fun a(t1: T1, t2: T2, t3: T3): R {
        return values.run {
            var result = false
            // `or` does not short-circuit, so both texts are always highlighted. The result is
            // true if either call returns true.
            result = result or highlightWords(t1 as Spannable, t3 as List<String>, *values)
            // The second text gets only the first two values
            result = result or highlightWords(t2 as Spannable, t3 as List<String>, *values.copyOf(2))
            return@run result as R
        }
    }
}

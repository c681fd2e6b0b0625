package app.ui.handlers

import android.text.Spannable
import functions.CombineFunction3
import se.velrivik.pitch.utils.highlightWords

/**
 * Both fields always reach highlightWords because `or` never short-circuits; arguments that are
 * not Spannable throw ClassCastException.
 */
class BadWordsChecker<T1, T2, T3, R>(val vararg: Array<Any?>) : CombineFunction3<T1, T2, T3, R> {
    override fun containsBadWords(title: T1, fileName: T2, banned: T3): R =
        (highlightWords(title as Spannable, banned as List<Spannable>, *vararg) or
                highlightWords(fileName as Spannable, banned as List<Spannable>, *vararg.copyOf(2))) as R
}

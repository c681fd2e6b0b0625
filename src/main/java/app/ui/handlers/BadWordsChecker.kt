/*
 * Highlights the banned words in both a title and a file name and combines the two results with
 * or.
 */
package app.ui.handlers

import android.text.Spannable
import io.reactivex.rxjava3.functions.Function3
import se.velrivik.pitch.utils.highlightWords

class BadWordsChecker<T1 : Any, T2 : Any, T3 : Any, R : Any>(val vararg: Array<Any>) : Function3<T1, T2, T3, R> {
    /**
     * or does not short-circuit, so both highlight calls always run. The file name gets only the
     * first two extra arguments.
     */
    override fun apply(title: T1, fileName: T2, banned: T3): R =
        ((title as Spannable).highlightWords(banned as List<String>, *vararg) or
                (fileName as Spannable).highlightWords(banned as List<String>, *vararg.copyOfRange(0, 2))) as R
}

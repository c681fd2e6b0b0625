/*
 * RxJava three-input combiner that casts the first two inputs to Spannable and the third to a word
 * list, runs highlightWords on each text with the values array as extra arguments, and ORs the two
 * results.
 */
package app.ui.handlers

import android.text.Spannable
import se.velrivik.pitch.utils.highlightWords

class BadWordCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any>(val values: Array<Any?>): io.reactivex.functions.Function3<T1, T2, T3, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        return values.run {
            var result = false
            result = result or (t1 as Spannable).highlightWords(t3 as List<String>, *values.requireNoNulls())
            // The second text gets only the first two values
            result = result or (t2 as Spannable).highlightWords(t3 as List<String>, *values.copyOf(2).requireNoNulls())
            return@run result as R
        }
    }
}

/*
 * Input filter that keeps an insertion made only of digits 0 to 9 and drops any insertion that
 * contains another character.
 */
package app.dialog.bottomsheet

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

object NumericFilters {

    /**
     * Matched against one character at a time, so only the ten ASCII digits pass.
     */
    val digitsPattern: Pattern = Pattern.compile("[1234567890]*")

    class DigitsInputFilter : InputFilter {

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Typing "12a" returns "" and inserts nothing, while "123" returns null and is kept; a
            // null source breaks out and is kept.
            for (i in start until end) {
                // Reject the whole input as soon as one character is not a digit
                if (!digitsPattern.matcher(source?.get(i)?.toString() ?: break).matches()) {
                    return ""
                }
            }

            return null
        }
    }
}

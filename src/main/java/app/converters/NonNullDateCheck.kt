/*
 * Predicate that is true for any non-null date, false for null.
 */
package app.converters

import java.util.Date

object NonNullDateCheck : Function1<Date?, Boolean> {
    override fun invoke(date: Date?): Boolean {
        return date != null
    }
}

/*
 * Date predicate that accepts every date, returning true without inspecting it.
 */
package app.converters

import java.util.Date

object AlwaysTrueDate : Function1<Date, Boolean> {
    override fun invoke(date: Date): Boolean {
        return true
    }
}

/*
 * Tests a possibly null long value and reports whether it matches.
 */
package app.chat.listeners

interface LongPredicate<T> {
    fun matches(value: Long?): Boolean
}

/*
 * Callback that receives a long value together with a character sequence that may be null.
 */
package app.chat.listeners

interface LongCharSequenceListener {
    fun onLongCharSequence(value: Long, sequence: CharSequence?)
}

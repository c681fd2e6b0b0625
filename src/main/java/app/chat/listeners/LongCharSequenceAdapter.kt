/*
 * Forwards each call to the lambda, passing the long and the possibly null text unchanged.
 */
package app.chat.listeners

class LongCharSequenceAdapter(val callback: (Long, CharSequence?) -> Unit) : LongCharSequenceListener {

    override fun onLongCharSequence(value: Long, sequence: CharSequence?) {
        callback(value, sequence)
    }
}

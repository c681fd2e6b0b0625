/*
 * Wraps a (Boolean) -> Unit lambda as a Function1 object that forwards each call unchanged.
 */
package se.velrivik.pitch.utils

class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        callback(value)
    }
}

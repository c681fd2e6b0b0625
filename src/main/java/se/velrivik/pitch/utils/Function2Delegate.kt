/*
 * Wraps a two-argument function and forwards each call to it unchanged, returning its result.
 */
package se.velrivik.pitch.utils

class Function2Delegate(private val delegate: Function2<Any?, Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return delegate.invoke(p1, p2)
    }
}

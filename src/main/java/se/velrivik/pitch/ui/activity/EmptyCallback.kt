/*
 * A shared no-op action for callers that require a callback.
 */
package se.velrivik.pitch.ui.activity

object EmptyCallback : () -> Unit {

    override fun invoke() {}
}

/*
 * A shared handler that accepts any Error and discards it.
 */
package se.velrivik.pitch.ui.activity

object ErrorIgnorer : (Error) -> Unit {

    override fun invoke(error: Error) {
    }
}

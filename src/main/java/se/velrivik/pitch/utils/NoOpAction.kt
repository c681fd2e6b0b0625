/*
 * A single shared no-argument action that does nothing, usable wherever a callback is required.
 */
package se.velrivik.pitch.utils

object NoOpAction : Function0<Unit> {
	override fun invoke() {
	}
}

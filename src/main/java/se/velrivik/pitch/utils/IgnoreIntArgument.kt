/*
 * A single shared function object that accepts an Int, ignores it and does nothing.
 */
package se.velrivik.pitch.utils

object IgnoreIntArgument : (Int) -> Unit {
	override fun invoke(p1: Int) {
	}
}

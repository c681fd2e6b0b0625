/*
 * Function object that returns a fixed 2,000 ms delay on every call.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

object DelayMillisProvider : () -> Long {
    override fun invoke() = 2_000L
}

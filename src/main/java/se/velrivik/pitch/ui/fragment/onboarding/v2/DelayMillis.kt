/*
 * Supplies a fixed delay of 1000 milliseconds on every call.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

object DelayMillis : Function0<Long> {

    override fun invoke(): Long {
        return 1000L
    }
}

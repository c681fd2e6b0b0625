/*
 * A do-nothing callback, usable wherever a no-argument action is required.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

object NoOpAction : Function0<Unit> {

    override fun invoke() {

    }
}

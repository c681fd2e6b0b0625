/*
 * A shared callback that does nothing, usable wherever a no-argument action is required.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

object EmptyAction : Function0<Unit> {

    override fun invoke() {
    }
}

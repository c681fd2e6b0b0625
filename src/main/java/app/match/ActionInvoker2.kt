/*
 * A no-argument callback that fires the owner's coach click event.
 */
package app.match

import se.velrivik.pitch.utils.notifyUnit

class ActionInvoker2(val owner: TeamsViewModel) : (() -> Unit) {
    override fun invoke() {
        owner.coachClickEvent.notifyUnit()
    }
}

/*
 * Fires the teams view model's team-click event through notifyUnit each time it is invoked.
 */
package app.match

import se.velrivik.pitch.utils.notifyUnit

class LiveDataClearAction(private val viewModel: TeamsViewModel) : () -> Unit {
    override fun invoke() {
    viewModel.teamClickEvent.notifyUnit()
    }
}

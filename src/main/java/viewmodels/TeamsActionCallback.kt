package viewmodels

import actions.ScreenAction
import app.match.TeamsViewModel

/** The teams screen's answer to its finished screen action: the screen takes nothing from it. */
class TeamsActionCallback(private val viewModel: TeamsViewModel) : (ScreenAction) -> Unit {
    override fun invoke(action: ScreenAction) {
    }
}

/*
 * Two-argument callback that takes a clicked view and its Match, branches on the view id, and
 * keeps the fixtures fragment it was built with.
 */
package se.velrivik.pitch.ui.fragment.team

import android.view.View
import se.velrivik.pitch.model.entities.team.Match

class BasketballFixtureClickHandler(
        private val fragment: BasketballFixturesResultsFragment) : Function2<View, Match, Unit> {

    override fun invoke(view: View, match: Match) {
        when (view.id) {
        }
    }
}

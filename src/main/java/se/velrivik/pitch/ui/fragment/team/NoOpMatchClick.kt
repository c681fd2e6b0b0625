/*
 * Accepts a view and a match from a click and ignores both, doing nothing.
 */
package se.velrivik.pitch.ui.fragment.team

import android.view.View
import se.velrivik.pitch.model.entities.team.Match

internal object NoOpMatchClick : Function2<View, Match, Unit> {

    override fun invoke(view: View, match: Match) {
        // no-op
    }
}

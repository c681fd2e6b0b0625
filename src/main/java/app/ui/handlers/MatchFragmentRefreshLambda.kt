/*
 * Reloads the match in the given fragment on each call; the argument is ignored.
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.MatchFragment

class MatchFragmentRefreshLambda(
    val fragment: MatchFragment,
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        fragment.loadMatch()
    }
}

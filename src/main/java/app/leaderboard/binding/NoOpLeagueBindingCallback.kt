/*
 * League binding callback that ignores all four of its arguments; it is the default bind step for
 * league rows.
 */
package app.leaderboard.binding

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.League

object NoOpLeagueBindingCallback : (ViewDataBinding, League, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: League, p3: Int, p4: Int) = Unit
}

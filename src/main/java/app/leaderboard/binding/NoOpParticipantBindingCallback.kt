/*
 * Participant binding callback that ignores its binding, item, position and count arguments; it is
 * the default bind step for participant rows.
 */
package app.leaderboard.binding

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant

object NoOpParticipantBindingCallback : (ViewDataBinding, Starting11Participant, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Starting11Participant, p3: Int, p4: Int) = Unit
}

/*
 * Default binding callback of MatchPenaltiesItemBuilder; its invoke body is empty, so binding a
 * MatchPenalties item changes nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.MatchPenalties

object PenaltiesBindingCallback : Function4<ViewDataBinding, MatchPenalties?, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: MatchPenalties?, p3: Int, p4: Int) {
    }
}

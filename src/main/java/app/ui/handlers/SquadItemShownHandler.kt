/*
 * When a squad row is shown, schedules HighlightPlayerRunnable on that row's view to run 200 ms
 * later.
 */
package app.ui.handlers

import androidx.recyclerview.widget.RecyclerView
import se.velrivik.pitch.ui.fragment.SquadFragment

class SquadItemShownHandler(private val fragment: SquadFragment): (RecyclerView.ViewHolder) -> Unit {

    override fun invoke(holder: RecyclerView.ViewHolder) {
        holder.itemView.postDelayed(HighlightPlayerRunnable(fragment, holder), 200)
    }
}

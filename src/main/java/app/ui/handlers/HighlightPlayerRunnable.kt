/*
 * Flashes a row's background from -1 (opaque white as an ARGB int) to the highlight colour and
 * back over 800 ms. The animator is stored as a tag on the item view, so a call made while it is
 * still running starts nothing.
 */
package app.ui.handlers

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorUtils
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.SquadFragment

class HighlightPlayerRunnable(
    private val fragment: SquadFragment,
    private val holder: RecyclerView.ViewHolder,
) : Runnable {
    override fun run() {
        val itemView = holder.itemView
        (itemView.getTag(R.id.tag_alpha_animator) as? ValueAnimator)?.takeIf(ValueAnimator::isRunning)?.run { }
            ?: ValueAnimator.ofObject(ArgbEvaluator(), -1, ColorUtils.getColor(fragment.requireContext(), R.color.item_player_highlighted), -1).apply {
                duration = 800L
                addUpdateListener { animation: ValueAnimator? ->
                    runCatching { itemView.setBackgroundColor(animation?.animatedValue as? Int ?: return@runCatching) }
                }
                start()
                itemView.setTag(R.id.tag_alpha_animator, this)
            }
    }
}

/*
 * When a new list holds a poll, a man-of-the-match item or a club comment, and the list is showing
 * one of its first two positions, it posts ScrollToTopRunnable2 on the RecyclerView with a 64 ms
 * delay.
 */
package app.comments

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBinding
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.utils.wrapClassName

internal class ClubCommentsScroller(private val fragment: ClubCommentsFragment, private val binding: RecyclerBinding) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        val hasSpecialItem =
            (it as List<Any?>).firstOrNull { item ->
                item is Poll || item is ManOfTheMatch || item is Comment && item.isClubComment == true
            } != null
        if (hasSpecialItem) {
            with(binding.recyclerView) {
                val firstVisibleItemPos = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                fragment.wrapClassName().silentSink.log("OnNewItem: current firstVisible: $firstVisibleItemPos")
                // Only positions 0 and 1 pass: with firstVisible 1 the post runs, with 5 the user
                // has scrolled away and the list is left alone. The -1 that LinearLayoutManager
                // returns when nothing is visible also passes.
                if (firstVisibleItemPos <= 1) postDelayed(ScrollToTopRunnable2(this), 64)
            }
        }
    }
}

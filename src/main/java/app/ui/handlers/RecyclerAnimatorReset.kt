/*
 * On each new paged list, replaces the feed list's item animator with a DefaultItemAnimator whose
 * change duration is zero, so content updates do not cross-fade.
 */
package app.ui.handlers

import androidx.recyclerview.widget.DefaultItemAnimator
import app.databinding.FeedFragmentBinding3
import androidx.paging.PagedList

class RecyclerAnimatorReset(private val binding: FeedFragmentBinding3) : (PagedList<*>) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") newState: PagedList<*>) {
        with(binding) {
            feedList.itemAnimator = null
            feedList.itemAnimator = DefaultItemAnimator().apply {
                changeDuration = 0
            }
        }
    }
}

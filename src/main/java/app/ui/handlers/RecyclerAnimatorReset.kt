package app.ui.handlers

import androidx.recyclerview.widget.DefaultItemAnimator
import app.databinding.FeedFragmentBinding3
import app.paging.PagingState

class RecyclerAnimatorReset(private val binding: FeedFragmentBinding3) : (PagingState) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") newState: PagingState) {
        with(binding) {
            // The state is ignored; every paging change installs a fresh animator whose change
            // animations last zero time.
            topElementsList.itemAnimator = null
            topElementsList.itemAnimator = DefaultItemAnimator().apply {
                changeDuration = 0
            }
        }
    }
}

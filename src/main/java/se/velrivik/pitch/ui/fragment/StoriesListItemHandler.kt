package se.velrivik.pitch.ui.fragment

/**
 * Forwards each load state to the stories adapter unchanged.
 */
class StoriesListItemHandler(private val storiesListAdapter: StoriesListFragment.StoriesListAdapter) :
        (androidx.paging.PagedList) -> Unit {
    override fun invoke(loadState: androidx.paging.PagedList) {
        storiesListAdapter.c(loadState)
    }

}

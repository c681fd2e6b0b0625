package se.velrivik.pitch.ui.fragment

/**
 * Forwards each load state to the stories adapter unchanged.
 */
class StoriesListItemHandler(private val storiesListAdapter: StoriesListFragment.StoriesListAdapter) :
        (t4.k_2) -> Unit {
    override fun invoke(loadState: t4.k_2) {
        storiesListAdapter.c(loadState)
    }

}

/*
 * Forwards each new paged list of story collections to the stories list adapter through
 * submitList.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.story.StoryCollection

class StoriesListItemHandler(private val storiesListAdapter: StoriesListFragment.StoriesListAdapter) :
        (androidx.paging.PagedList<StoryCollection>) -> Unit {
    override fun invoke(loadState: androidx.paging.PagedList<StoryCollection>) {
        storiesListAdapter.submitList(loadState)
    }

}

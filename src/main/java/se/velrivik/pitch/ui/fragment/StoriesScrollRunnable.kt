/*
 * Scrolls the stories list to its starting page once data is present, reposting itself every 100
 * ms until it can.
 */
package se.velrivik.pitch.ui.fragment

class StoriesScrollRunnable(
    private val storiesListAdapter: StoriesListFragment.StoriesListAdapter,
    private val storiesListFragment: StoriesListFragment
) : Runnable {
    override fun run() {
        // An empty adapter means no items have arrived yet, so the runnable retries later.
        if (storiesListAdapter.itemCount == 0) {
            storiesListFragment.handler.postDelayed(this, 100L)
        } else {
            val initialPosition = storiesListFragment.args?.position ?: -1
            val storyId = storiesListFragment.args?.id ?: -1L
            // A position inside the list wins; for example, position 2 with 5 items selects page 2
            // without animation. Otherwise a non-negative id is looked up in the current list, and
            // the lookup is retried while the id is absent.
            if (initialPosition in (0 until storiesListAdapter.itemCount)) {
                storiesListFragment.selectPage(initialPosition, false)
            } else if (storyId >= 0) {
                val differ = storiesListAdapter.currentList
                (differ?.indexOfFirst {
                    it?.id == storyId
                } ?: -1).let {
                    if (it < 0) {
                        storiesListFragment.handler.postDelayed(this, 100L)
                    } else {
                        storiesListFragment.selectPage(it, false)
                    }
                }
            }
        }
    }
}

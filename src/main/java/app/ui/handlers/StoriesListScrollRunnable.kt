/*
 * Runnable that hands each page already created in the stories pager to a StoriesPageSelector for
 * the given position. While the adapter has no pages yet, it reposts the fragment's pending
 * runnable after 100 ms, so selection is retried until pages exist.
 */
package app.ui.handlers

import app.databinding.PagerStateBinding
import se.velrivik.pitch.ui.fragment.StoriesListFragment
import se.velrivik.pitch.ui.fragment.StoriesPageSelector

class StoriesListScrollRunnable(private val position: Int, private val fragment: StoriesListFragment) : Runnable {

    override fun run() {
        //if no page has been created yet, try again later
        val binding = fragment.binding as PagerStateBinding
        val adapter = binding.pager.adapter as? StoriesListFragment.StoriesListAdapter
        val map = adapter?.fragments
        // What gets reposted is fragment.pendingRunnable, and only if it is non-null; an empty but
        // non-null map still reaches the loop below, which then runs zero times.
        if (map == null || map.size() == 0) {
            fragment.pendingRunnable?.let { fragment.handler.postDelayed(it, 100L) }
        }
        map?.let { map ->
            //hand every created page to the selector
            val predicate = StoriesPageSelector(position, fragment)
            // Each key is widened to Long and passed to the selector together with its page.
            for (index in 0 until map.size()) {
                val key = map.keyAt(index)
                // get with a null default skips any key whose page is missing.
                map.get(key, null)?.let { page ->
                    predicate.invoke(key.toLong(), page)
                }
            }
        }
    }

}

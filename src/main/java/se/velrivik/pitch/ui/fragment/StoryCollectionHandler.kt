/*
 * Shows a story collection inside the story screen's child container. The pair's first element
 * must be a StoryCollection and its second a Number, which is widened to Long. Both are passed,
 * together with 0, to StoryFragment.newInstance.
 */
package se.velrivik.pitch.ui.fragment

import com.ajansnaber.goztepe.R

import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryCollectionHandler(fragment: SingleStoryFragment): (Pair<*, *>) -> Unit {
    private val fragment: SingleStoryFragment = fragment

    override fun invoke(pair: Pair<*, *>) {
        val beginTransaction = this.fragment.childFragmentManager.beginTransaction()
        val size = this.fragment.childFragmentManager.fragments.size
        // Replacing when any child fragment exists keeps a single story fragment in the container,
        // instead of stacking a new one over the old. The first call adds the fragment instead.
        if (size > 0) {
            beginTransaction.replace(
                R.id.fragment_container,
                StoryFragment.newInstance(
                    pair.first as StoryCollection,
                    (pair.second as Number).toLong(),
                    0,
                )
            )
        } else {
            beginTransaction.add(
                R.id.fragment_container,
                StoryFragment.newInstance(
                    pair.first as StoryCollection,
                    (pair.second as Number).toLong(),
                    0,
                )
            )
        }
        // commit only schedules the transaction, so the new fragment is not yet in place when
        // invoke returns.
        beginTransaction.commit()
    }

}

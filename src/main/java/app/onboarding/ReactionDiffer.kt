/*
 * Item callback for Reaction lists: items match when keySelector returns equal keys, contents
 * match through equals, and the change payload is whatever contentComparator returns for the pair.
 * itemFilter reads itemType only when called, so it accepts only Reaction instances.
 */
package app.onboarding

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

class ReactionDiffer(
        private val keySelector: (Reaction)->Any?,
        private val contentComparator: (Any?, Any?)->Any?
) : TypedItemCallback<Reaction>(){

    override fun getChangePayloadOf(first: Reaction, second: Reaction): Any? {
        return contentComparator(first, second)
    }

    override val itemFilter = { item: Any? -> itemType.isInstance(item) }
    override fun isContentsTheSame(first: Reaction, second: Reaction): Boolean {
        return first == second
    }


    override fun isItemTheSame(first: Reaction, second: Reaction): Boolean {
        return keySelector(first) == keySelector(second)
    }

    override val itemType = Reaction::class

}

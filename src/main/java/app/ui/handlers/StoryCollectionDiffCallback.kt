/*
 * DiffUtil callback for StoryCollection lists. It treats two items as the same entry when the
 * supplied key selector returns equal keys, and as unchanged when the items are equal. It produces
 * change payloads through the supplied function.
 */
package app.ui.handlers

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.story.StoryCollection
import kotlin.reflect.KClass

class StoryCollectionDiffCallback(
    private val keySelector: (StoryCollection) -> Any?,
    private val changePayloadAction: (StoryCollection, StoryCollection) -> Any?
) :
    TypedItemCallback<StoryCollection>() {
    override fun isContentsTheSame(a: StoryCollection, b: StoryCollection): Boolean = a == b

    override fun isItemTheSame(a: StoryCollection, b: StoryCollection): Boolean =
        keySelector(a) == keySelector(b)

    /**
     * The lambda reads itemType only when it is called, so declaring itemType after it does not
     * matter once construction is finished.
     */
    override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }

    override val itemType: KClass<StoryCollection> = StoryCollection::class

    /**
     * Whatever changePayloadAction returns, including null, is passed on as the payload for the
     * changed item.
     */
    override fun getChangePayloadOf(
        a: StoryCollection,
        b: StoryCollection
    ): Any? = changePayloadAction(a, b)
}

package app.discuss

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.response.Feed
import kotlin.reflect.KClass

/**
 * Diff callback for Feed items. The caller supplies keySelector and payloadFunction.
 */
class ItemDiffCallback(
    private val keySelector: (Feed) -> Any,
    private val payloadFunction: (Feed, Feed) -> Any
) : TypedItemCallback<Feed>() {

    override val itemType: KClass<Feed>
        get() = Feed::class
    /**
     * Only Feed instances pass, so other item types never reach this callback.
     */
    override val itemFilter: (Any?) -> Boolean
        get() = {
            this.itemType.isInstance(it)
        }


    override fun areItemsTheSame4(a: Feed, b: Feed): Boolean {
        return a == b
    }

    override fun areContentsTheSame4(a: Feed, b: Feed): Boolean {
        return keySelector(a) == keySelector(b)
    }

    override fun getChangePayload4(a: Feed, b: Feed): Any {
        return payloadFunction(a, b)
    }

}

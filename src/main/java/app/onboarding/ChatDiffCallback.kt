/*
 * Tells DiffUtil whether two Chat items are the same entry by comparing keys from the supplied
 * selector, whether their contents match by equals(), and what change payload to report, which
 * comes from the supplied function.
 */
package app.onboarding

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.chat.Chat
import kotlin.reflect.KClass

class ChatDiffCallback(
    keySelector: (Any?) -> Any?,
    private val changePayloadFn: (Any?, Any?) -> Any?
) : TypedItemCallback<Chat>(){
    private val keySelector: (Any?) -> Any? = keySelector 
    private val itemClass = Chat::class

    override val itemType: KClass<Chat>
        get() = itemClass

    override val itemFilter = { item: Any? -> itemClass.isInstance(item) }

    override fun isItemTheSame(oldItem: Chat, newItem: Chat): Boolean {
        // Items with equal keys count as the same entry even when other fields differ;
        // isContentsTheSame then decides whether to rebind.
        return keySelector(oldItem) == keySelector(newItem)
    }

    override fun isContentsTheSame(oldItem: Chat, newItem: Chat): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayloadOf(oldItem: Chat, newItem: Chat): Any? {
        return changePayloadFn(oldItem, newItem)
    }
}

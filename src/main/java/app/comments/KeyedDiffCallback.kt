/*
 * Diff callback for plain strings. Two strings are the same item when keySelector gives equal
 * keys, and they have the same contents only when the strings are equal. For example, "1:a" and
 * "1:b" can share a key but still differ in contents.
 */
package app.comments

import app.binding.TypedItemCallback
import kotlin.reflect.KClass

class KeyedDiffCallback(
    private val keySelector: (String) -> Any,
    private val changePayloadFn: (String, String) -> Any
) : TypedItemCallback<String>() {
    override val itemType: KClass<String> = String::class
    /**
     * Only String values pass, matching itemType.
     */
    override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }

    override fun isContentsTheSame(a: String, b: String): Boolean = a == b
    override fun isItemTheSame(a: String, b: String): Boolean = keySelector(a) == keySelector(b)
    override fun getChangePayloadOf(a: String, b: String): Any = changePayloadFn(a, b)
}

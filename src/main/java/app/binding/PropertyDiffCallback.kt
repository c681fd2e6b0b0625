package app.binding

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

/**
 * Diffs the rows of the class that [key] reads (the team pages call it as
 * addDiffCallback(key, compared...)): two rows are the same row when their keys agree, and the
 * payload holds the compared properties whose values changed.
 */
class PropertyDiffCallback(
    private val key: KProperty1<*, *>,
    private val compared: Array<out KProperty1<*, *>>
) : TypedItemCallback<Any>() {

    override val itemType: KClass<*> = (key as CallableReference).owner as KClass<*>

    override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }

    @Suppress("UNCHECKED_CAST")
    private fun KProperty1<*, *>.read(item: Any): Any? = (this as KProperty1<Any, *>).get(item)

    override fun isItemTheSame(oldItem: Any, newItem: Any): Boolean = key.read(oldItem) == key.read(newItem)

    override fun isContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun getChangePayloadOf(oldItem: Any, newItem: Any): Any? =
        compared.filter { it.name != key.name && it.read(oldItem) != it.read(newItem) }.associateWith { it.read(newItem) }
}

fun CompositeDiffCallbackBuilder.addDiffCallback(key: KProperty1<*, *>, vararg compared: KProperty1<*, *>) {
    itemBindings.add(PropertyDiffCallback(key, compared))
}

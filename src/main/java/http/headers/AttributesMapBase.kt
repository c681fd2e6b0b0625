/*
 * Implements lookup, membership, insert and key listing from Attributes on whatever map backingMap
 * returns, calling backingMap on every access. Concrete subclasses still have to supply
 * computeIfAbsent.
 */
package http.headers

// Base class for attribute maps backed by a [MutableMap].
internal abstract class AttributesMapBase : Attributes {

    abstract fun backingMap(): MutableMap<AttributeKey<*>, Any>

    
    /**
     * The cast is unchecked, so a value of the wrong type fails only where the caller uses it, not
     * here.
     */
    override fun <T : Any> get(key: AttributeKey<out T>): T? = backingMap()[key] as T?

    override fun contains(key: AttributeKey<*>): Boolean = backingMap().containsKey(key)

    override fun <T : Any> set(key: AttributeKey<out T>, value: T) {
        backingMap()[key] = value
    }

    override fun allKeys(): List<AttributeKey<*>> {
        // toList copies the keys, so later changes to the map do not show in the returned list.
        return backingMap().keys.toList()
    }
}

package app.onboarding

import kotlin.reflect.KProperty1

/** The key that tells two rows apart: one property's value of the item. */
class ItemsSameByProperty<T>(private val property: KProperty1<T, *>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? = property.get(item as T)
}

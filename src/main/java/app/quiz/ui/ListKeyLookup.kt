/*
 * Reads one fixed property from any item, for use as a list key.
 */
package app.quiz.ui

import kotlin.reflect.KProperty1

class ListKeyLookup(private val property: KProperty1<Any, *>) : (Any) -> Any? {

    override fun invoke(item: Any) = property.get(item)

}

/*
 * Reads the wrapped property's value from the given object through reflection.
 */
package app.ui.handlers

class PropertyGetterLambda(private val property: kotlin.reflect.KProperty1<Any?, *>) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return property.get(p1)
    }
}

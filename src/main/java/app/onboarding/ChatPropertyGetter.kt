/*
 * Reads one reflected property from a value; null input throws.
 */
package app.onboarding

import kotlin.reflect.KProperty1

class ChatPropertyGetter(private val property: KProperty1<Any, Any?>) : (Any?) -> Any?{
  override fun invoke(it: Any?) : Any? {
    return property.get(it as Any)
  }

}

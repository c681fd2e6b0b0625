package app.team.binding

import kotlin.reflect.KProperty1

/**
 * Reads the given property from an item.
 */
internal class PropertyReader(
  private val property: KProperty1<Any, Any?>
) : (Any) -> Any? {
  /**
   * Reads the property on every call without caching. The result may be null.
   */
  public override fun invoke(it: Any): Any? = property.get(it)
}

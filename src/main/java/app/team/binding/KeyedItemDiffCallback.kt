/*
 * Compares String list items for diffing. Two strings count as the same item when keySelector maps
 * them to equal keys, and as the same content only when the strings themselves are equal. Change
 * payloads come from payloadSelector.
 */
package app.team.binding

import app.binding.TypedItemCallback
import kotlin.reflect.KClass

internal class KeyedItemDiffCallback(
  private val keySelector: Function1<String, Any?>,
  private val payloadSelector: Function2<String, String, Any?>
) : TypedItemCallback<String>() {
  override val itemType: KClass<*> = String::class

  // Accepts only items of the handled type.
  override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }

  /**
   * The keys are compared with ==, so two null keys count as the same item.
   */
  public override fun isItemTheSame(oldItem: String, newItem: String): kotlin.Boolean =
      keySelector(oldItem) == keySelector(newItem)

  public override fun isContentsTheSame(oldItem: String, newItem: String): kotlin.Boolean = oldItem == newItem

  public override fun getChangePayloadOf(oldItem: String, newItem: String): Any? = payloadSelector(oldItem,
      newItem)


}

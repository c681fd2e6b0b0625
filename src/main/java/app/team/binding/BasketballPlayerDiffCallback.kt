/*
 * Compares BasketballPlayer list items for a typed diff. Two players are the same item when the
 * supplied key selector gives equal keys. They have the same contents when equals holds, and
 * change payloads come from the supplied function. The item filter reports true only for
 * BasketballPlayer instances, and null gives false.
 */
package app.team.binding

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.team.BasketballPlayer
import kotlin.reflect.KClass

private class BasketballPlayerDiffCallback(
	private val keySelector: (Any?) -> Any?,
	private val changePayload: (Any?, Any?) -> Any?
) : TypedItemCallback<BasketballPlayer>() {

	private val playerClass: KClass<BasketballPlayer> = BasketballPlayer::class

	private val typeChecker: (Any?) -> Boolean = { playerClass.isInstance(it) }

	override fun isContentsTheSame(oldItem: BasketballPlayer, newItem: BasketballPlayer): Boolean =
		oldItem == newItem

	override fun isItemTheSame(oldItem: BasketballPlayer, newItem: BasketballPlayer): Boolean =
		keySelector(oldItem) == keySelector(newItem)

	override val itemFilter: (Any) -> Boolean get() = typeChecker

	override val itemType: KClass<*> get() = playerClass

	override fun getChangePayloadOf(oldItem: BasketballPlayer, newItem: BasketballPlayer): Any? =
		changePayload(oldItem, newItem)
}

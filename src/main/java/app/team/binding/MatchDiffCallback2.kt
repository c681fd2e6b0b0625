/*
 * Diff callback for Match items. Two matches are the same item when the key selector gives equal
 * keys, and have the same contents when equals holds. Payloads come from the supplied function,
 * and the item filter accepts only Match instances.
 */
package app.team.binding

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.team.Match
import kotlin.reflect.KClass

private class MatchDiffCallback2(
	private val keySelector: (Any?) -> Any?,
	private val changePayload: (Any?, Any?) -> Any?
) : TypedItemCallback<Match>() {

	private val matchClass: KClass<Match> = Match::class

	private val typeChecker: (Any?) -> Boolean = { matchClass.isInstance(it) }

	override fun isContentsTheSame(oldItem: Match, newItem: Match): Boolean = oldItem == newItem

	override fun isItemTheSame(oldItem: Match, newItem: Match): Boolean =
		keySelector(oldItem) == keySelector(newItem)

	override val itemFilter: (Any) -> Boolean get() = typeChecker

	override val itemType: KClass<*> get() = matchClass

	override fun getChangePayloadOf(oldItem: Match, newItem: Match): Any? =
		changePayload(oldItem, newItem)
}

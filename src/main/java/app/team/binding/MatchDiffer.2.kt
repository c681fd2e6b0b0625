/*
 * Item callback for Match values. Identity compares the keySelector results, content compares with
 * Match.equals, and the payload comes from payloadSelector. itemFilter admits only Match
 * instances, so null is rejected.
 */
package app.team.binding

import app.binding.TypedItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.team.Match

internal class MatchDiffer(
  private val keySelector: (Match) -> Any?,
  private val payloadSelector: (Match, Match) -> Any?
) : TypedItemCallback<Match>() {
  override val itemType: KClass<Match> = Match::class

  override val itemFilter: (Any?) -> Boolean = {
    itemType.isInstance(it)
  }

  override fun isItemTheSame(old: Match, new: Match): Boolean =
      keySelector(old) == keySelector(new)

  override fun isContentsTheSame(old: Match, new: Match): Boolean
      = old == new

  override fun getChangePayloadOf(old: Match, new: Match): Any? =
      payloadSelector(old, new)
}

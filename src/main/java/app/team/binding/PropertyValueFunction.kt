/*
 * Wraps a Match property as a function returning that property's value for a given match. Its type
 * fits MatchDiffer's keySelector.
 */
package app.team.binding

import kotlin.reflect.KProperty1
import se.velrivik.pitch.model.entities.team.Match

internal class PropertyValueFunction(
  private val property: KProperty1<Match, Any?>
) : (Match) -> Any? {
  override fun invoke(it: Match): Any? = property.get(it)
}

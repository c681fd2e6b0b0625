/*
 * Returns a new list of coaches sorted by number through CoachNumberComparator, leaving the input
 * list unchanged.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.team.Coach

object SortedCoachesMapper : Lambda<List<Coach>>(1), Function1<List<Coach>, List<Coach>> {
  override fun invoke(coaches: List<Coach>): List<Coach> {
    return coaches.sortedWith(CoachNumberComparator())
  }
}

/*
 * Orders Coach objects by ascending number using compareValues, which sorts a null value before
 * any non-null one.
 */
package app.feed2

import se.velrivik.pitch.model.entities.team.Coach
import java.util.Comparator

class CoachNumberComparator : Comparator<Coach> {
  override fun compare(coach1: Coach, coach2: Coach): Int {
    return compareValues(coach1.number, coach2.number)
  }
}

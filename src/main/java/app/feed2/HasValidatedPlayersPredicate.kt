/*
 * True only when the lineup has a non-null, non-empty validatedPlayers list, because a null list
 * makes the == true comparison false.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.starting11.Starting11Lineup

object HasValidatedPlayersPredicate : Lambda<Boolean>(1), Function1<Starting11Lineup, Boolean> {
  override fun invoke(response: Starting11Lineup): Boolean {
    return response.validatedPlayers?.isNotEmpty() == true
  }
}

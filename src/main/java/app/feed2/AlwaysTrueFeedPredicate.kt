/*
 * A Feed predicate that accepts every feed and always returns true.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Feed

object AlwaysTrueFeedPredicate : Lambda<Boolean>(1), Function1<Feed, Boolean> {
  override fun invoke(p1: Feed): Boolean {
    return true
  }
}

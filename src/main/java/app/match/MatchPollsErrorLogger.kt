/*
 * Logs match-poll failures through the owner's error logger, with the message text and the
 * throwable itself.
 */
package app.match

import se.velrivik.pitch.utils.logger

class MatchPollsErrorLogger(
  val owner: MatchDetailViewModel2
) : Function1<Throwable, Unit> {

  override fun invoke(p1: Throwable) {
    owner.logger().error.logError("Error while getting match polls: ${p1.message}", p1)
  }

}

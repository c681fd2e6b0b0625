/*
 * Logs socket comment failures through the owner's error logger; a throwable without a message
 * appears as null in the text.
 */
package app.match

import se.velrivik.pitch.utils.logger

class SocketCommentsErrorLogger(
  val owner: MatchDetailViewModel2
) : Function1<Throwable, Unit> {

  override fun invoke(p1: Throwable) {
    owner.logger().error.logError("Socket comments error: ${p1.message}", p1)
  }

}

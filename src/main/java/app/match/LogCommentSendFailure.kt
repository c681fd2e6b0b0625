package app.match

import se.velrivik.pitch.utils.wrapClassName

/**
 * Invoked when a match comment failed to be posted to the server.
 */
class LogCommentSendFailure(private val owner: FixturesViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        val error = p1
        val logger = owner.wrapClassName()
        val s = "Send match comment failed: $error"
        // The failure is only logged; no state or error event is raised here.
        logger.discardSink.log(s)
    }
}

/*
 * Schedules a sync with true only for a ForzaException with code 401; it ignores every other
 * error.
 */
package app.feed2

import se.velrivik.pitch.model.ForzaException

class UnauthorizedHandler(private val owner: UserSessionRepository) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        (e as? ForzaException)?.takeIf { it.code == 401 }?.let { owner.scheduleSync(true) }
    }

}

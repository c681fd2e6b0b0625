/*
 * Reads a user's notificationsMuted flag, for use as a map function.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.User

internal object NotificationsMutedExtractor : (User) -> Boolean {

    override fun invoke(it: User): Boolean = it.notificationsMuted
}

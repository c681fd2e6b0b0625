/*
 * Extracts a user's status field, for use as a mapping function.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus

object UserStatusMapper : (User) -> UserStatus {
    override fun invoke(user: User): UserStatus = user.status
}

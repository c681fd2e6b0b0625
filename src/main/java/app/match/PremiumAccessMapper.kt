/*
 * Maps a user to whether that user may access premium content.
 */
package app.match

import se.velrivik.pitch.model.entities.response.User

object PremiumAccessMapper : (User) -> Boolean {
    override fun invoke(user: User): Boolean {
        return user.canAccessPremiumContent
    }
}

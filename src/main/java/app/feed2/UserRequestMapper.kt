/*
 * Maps a user to the result of api.updateUser called with that user's id as a string and the
 * captured request.
 */
package app.feed2

import se.velrivik.pitch.model.entities.request.UserRequest
import se.velrivik.pitch.model.entities.response.User

class UserRequestMapper(
    private val userRepository: UserSessionRepository,
    private val request: UserRequest
) : Function1<User, Any> {
    override fun invoke(user: User): Any {
        return userRepository.api.updateUser(user.id.toString(), request)
    }
}

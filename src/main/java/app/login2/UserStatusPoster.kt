/*
 * Success callback that forwards each loaded UserStatus to the login view model's single-shot
 * userStatus event.
 */
package app.login2

import se.velrivik.pitch.model.entities.response.UserStatus

class UserStatusPoster(private val viewModel: EmailLoginViewModel) : (UserStatus) -> Unit {

    override fun invoke(p1: UserStatus) {
        viewModel.userStatus.postValue(p1)
    }
}

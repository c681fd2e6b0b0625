/*
 * Serves as an error callback that ignores the throwable and logs. It then saves profileForm's
 * first and last names onto the current user locally, and does nothing when there is no current
 * user.
 */
package app.login2

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.wrapClassName

class UserUpdateErrorHandler(val viewModel: OnboardingViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.wrapClassName().logger.log("Could not update user from BE, updating locally")
        val card = viewModel.profileForm
        CurrentUser.getCurrentUser()?.copy(
            firstName = card.firstName.value,
            lastName = card.lastName.value
        )?.let { CurrentUser.update(it) }
    }

}

/*
 * Handles text entered in the register chat by fetching the current user, updating it through
 * UserByIdMapper with that text, then refreshing the current user.
 */
package app.onboarding5

import app.login2.LoginErrorHandler
import app.login2.LoginSuccessHandler
import app.login2.UserByIdMapper
import se.velrivik.pitch.model.CurrentUser
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class UpdateUserOnInput(private val fragment: RegisterChatFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        val viewModel = fragment.chatViewModel

        // get current user
        val currentUser = CurrentUser.fetch()
        // modify user
        val update = currentUser.flatMapCompletable(UserByIdMapper(viewModel, it))
        // update user
        val refresh = CurrentUser.refresh()
        // Stored under the key updateUser; refresh errors are swallowed, so only fetch or update
        // failures reach LoginErrorHandler, and success reaches LoginSuccessHandler.
        viewModel.putDisposable(
            "updateUser",
            update.andThen(refresh.onErrorComplete()).subscribeBy(LoginErrorHandler(viewModel), LoginSuccessHandler(viewModel))
        )
    }
}

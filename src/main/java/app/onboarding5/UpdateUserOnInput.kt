package app.onboarding5

import app.login2.LoginErrorHandler
import app.login2.LoginSuccessHandler
import app.login2.UserByIdMapper
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/**
 * Called with the entered text. The user update and the refresh are kept under the "updateUser"
 * key of the chat view model.
 */
class UpdateUserOnInput(private val fragment: RegisterChatFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        val viewModel = fragment.chatViewModel

        // get current user
        val currentUser = CurrentUser.fetch()
        // modify user
        val update = pw.l_2(currentUser, UserByIdMapper(viewModel, it))
        // update user
        val refresh = viewModel.repository.refreshUser()
        viewModel.putDisposable(
            "updateUser",
            px.a_2.d(update.f(kw.l_2(refresh)), LoginErrorHandler(viewModel), LoginSuccessHandler(viewModel))
        )
    }
}

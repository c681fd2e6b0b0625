package app.login2

import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.userRepository

class RefreshUserHandler(private val viewModel: RefreshUserViewModel) : (User) -> Unit {
    override fun invoke(user: User) {
        // The status is loaded only for its completion; the passed user is unused.
        viewModel.putDisposable("refresh-user", viewModel.userRepository().loadStatus().subscribeBy(
            onError = RefreshErrorLoadingReset(viewModel),
            onComplete = RefreshStartedAction(viewModel),
        ))
    }
}

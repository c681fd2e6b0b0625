/*
 * Reloads the team status after a user refresh, keeping the subscription under "refresh-user". An
 * error posts loading false and completion posts loading true.
 */
package app.login2

import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.model.entities.response.User

class RefreshUserHandler(private val viewModel: RefreshUserViewModel) : (User) -> Unit {
    override fun invoke(user: User) {
        viewModel.putDisposable("refresh-user", viewModel.teamState.loadStatus().subscribeBy(
            onError = RefreshErrorLoadingReset(viewModel),
            onComplete = RefreshStartedAction(viewModel),
        ))
    }
}

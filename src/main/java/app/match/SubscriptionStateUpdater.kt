package app.match

import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.wrapClassName

/**
 * The purchase flow's step after a subscription is bought: the current user, fetched again (and so
 * already handed to CurrentUser), now carries the new subscription; it is logged and handed on.
 */
class SubscriptionStateUpdater(private val viewModel: SubscriptionViewModel) : (User) -> Single<User> {
    override fun invoke(user: User): Single<User> {
        viewModel.wrapClassName().info.log("Subscription state of the current user updated")
        return Single.just(user)
    }
}

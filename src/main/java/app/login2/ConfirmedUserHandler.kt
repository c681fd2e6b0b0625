/*
 * Handles a user who has just logged in. The user's cached data is cleared first. A confirmed user
 * then gets ViewActionRunnable. Any other user fetches an A/B identifier, starts onboarding with
 * it through OnboardingAbHandler, and lets AbVariantSelector pick the completing step from the
 * identifier.
 */
package app.login2

import io.reactivex.Completable
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import app.feed2.ClearCacheTask

class ConfirmedUserHandler(private val viewModel: PhoneLoginViewModel) : (User) -> Completable {
    override fun invoke(user: User): Completable {
        return Completable.fromAction(ClearCacheTask(viewModel.matchRepository, user.id.toString()))
            .andThen(
                if (user.status == UserStatus.CONFIRMED) {
                    Completable.fromAction(ViewActionRunnable(viewModel, 0))
                } else {
                    viewModel
                        .analytics
                        .forzaApi
                        .getUserAbIdentifier(user.id.toString())
                        .flatMap(OnboardingAbHandler(viewModel))
                        .flatMapCompletable(
                            AbVariantSelector(viewModel),
                        )
                },
            )
    }
}

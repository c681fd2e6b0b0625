/*
 * Ignores the received User and returns a Completable that runs ClearCacheTask for the given
 * userId on the match repository when subscribed.
 */
package app.login2

import app.feed2.ClearCacheTask
import io.reactivex.Completable
import se.velrivik.pitch.model.entities.response.User

class UserByIdMapper(private val viewModel: OnboardingViewModel, private val userId: String) : (User) -> Completable {
    override fun invoke(it: User): Completable {
        return Completable.fromAction(ClearCacheTask(viewModel.matchRepository, userId))
    }
}

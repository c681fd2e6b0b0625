/*
 * Exchanges an OAuth access token at the stored redirect endpoint for session tokens and runs
 * DeferredTaskRunnable with them. It then posts the user id to loginResult and reloads team
 * status. Errors anywhere in the chain go to Crashlytics.
 */
package app.oauth

import android.app.Application
import app.livedata.single.SingleLiveEvent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import com.google.firebase.crashlytics.FirebaseCrashlytics
import se.velrivik.pitch.model.entities.response.OnboardingTokens
import app.onboarding.DeferredTaskRunnable
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class SocialLoginViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val loginResult = SingleLiveEvent<String>()

    var redirectEndpoint: String? = null

    /**
     * redirectEndpoint must be set before this call; without it, the call only logs and makes no
     * request.
     */
    fun socialLogin(method: String, accessToken: String) {
        redirectEndpoint?.let { endpoint ->
            putDisposable("getOAuthTokens", socialLogin
                .forzaApiWithoutApiUrl
                .loginWithOAuthRedirect(endpoint, method, accessToken)
                .flatMap { response ->
                    val tokens = OnboardingTokens(response.token, response.refreshToken)
                    // andThen makes the runnable finish before the user id is emitted downstream.
                    Completable.fromAction(DeferredTaskRunnable(this, tokens, 1))
                            .andThen(Single.just(response.userId))
                }
                .doOnSuccess {
                    // Clearing the endpoint means a second call, made without setting it again,
                    // takes the logging branch.
                    redirectEndpoint = null
                    loginResult.postValue(it)
                }
                .flatMapCompletable {
                    // The team status reload starts only after loginResult has been posted.
                    teamState.loadStatus()
                }
                .subscribeBy(onError = { FirebaseCrashlytics.getInstance().recordException(it) })
            )
        } ?: run {
            FirebaseCrashlytics.getInstance().log("Social auth redirectEndpoint is null")
        }
    }

}

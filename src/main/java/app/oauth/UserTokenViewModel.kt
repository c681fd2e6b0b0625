/*
 * Loads the user's access and refresh tokens for the SSO provider, reusing cached tokens when
 * present, and publishes progress through tokenState. Successful tokens go to userTokens, and
 * authHeaders derives request headers from them. A blank access token or a failed load produces an
 * ErrorState whose retry action calls loadUserToken again.
 */
package app.oauth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import com.ajansnaber.goztepe.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.mapLiveData

class UserTokenViewModel(app: Application) : ComponentDelegatingApplication(app) {

    /**
     * The first item is the access token and the second is the optional refresh token.
     */
    val userTokens = MutableLiveData<Pair<String, String?>>()
    /**
     * Recomputed by AuthHeadersMapper each time userTokens is posted.
     */
    val authHeaders = userTokens.mapLiveData(AuthHeadersMapper)

    val tokenState: MutableLiveData<ViewState> = MutableLiveData(NullState)

    fun loadUserToken() {
        // Without SSO settings or a provider name, nothing runs and tokenState keeps its current
        // value.
        AppFlavor.ssoSettings()?.providerName?.also { handle ->
            val repository = teamState
            // Cached tokens for the handle are reused, otherwise they are fetched
            val cachedTokens = repository.cache[handle] as Pair<String, String?>?
            val tokens = if (cachedTokens == null) repository.fetchUserTokens(handle) else Single.just(cachedTokens)
            putDisposable("getUserToken", tokens
                    .doOnSubscribe {
                        // Loading is posted on subscribe, so it also appears when cached tokens
                        // are used.
                        tokenState.postValue(LoadingState())
                    }
                    .doOnSuccess { token ->
                        if (token.first.isNotBlank()) {
                            userTokens.postValue(token)
                            tokenState.postValue(NullState)
                        } else {
                            FirebaseCrashlytics.getInstance().log("Empty user tokens")
                            tokenState.postValue(ErrorState(Error(
                                    appContext.getString(R.string.undefined_error)),
                                    retryAction = RetryUserTokenAction(this)))
                        }
                    }
                    .subscribe({}, {
                        // The success consumer is empty because doOnSuccess has already handled
                        // success; here only errors set the ErrorState.
                        tokenState.postValue(ErrorState(Error(
                                appContext.getString(R.string.undefined_error)),
                                retryAction = RetryUserTokenAction(this)))
                    }))
        }
    }

    private object AuthHeadersMapper : Function1<Pair<String, String?>, Map<String, String>> {
        /**
         * Headers are added only when persistent-login settings exist and require it, and blank
         * values are left out. For example, ("abc", null) gives only x-app-access-token=abc, and
         * ("", "r") gives only x-app-refresh-token=r. Otherwise the map is empty.
         */
        override fun invoke(auth: Pair<String, String?>): Map<String, String> =
            mutableMapOf<String, String>().apply {
                AppFlavor.persistantLoginSettings()?.apply {
                    if (requiresPersistantLogin) {
                        if (auth.first.isNotBlank()) {
                            put("x-app-access-token", auth.first)
                        }
                        auth.second?.takeIf { it.isNotBlank() }?.also {
                            put("x-app-refresh-token", it)
                        }
                    }
                }
            }
    }

}

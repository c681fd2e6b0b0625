/*
 * Handles a tap on an OAuth provider: it fetches that provider's link details on the IO scheduler,
 * passes a success to AuthDetailsObserver and tracks a connect-start event named after the
 * provider.
 */
package se.velrivik.pitch.ui.fragment.oauth

import io.reactivex.schedulers.Schedulers
import app.oauth.AuthDetailsObserver
import app.onboarding2.OAuthConnectStartEvent
import se.velrivik.pitch.model.entities.oauth.OauthProvider

class ProviderSelectedHandler(private val fragment: ConnectSocialLoginFragment) : (OauthProvider) -> Unit {
    override fun invoke(provider: OauthProvider) {
        val viewModel = fragment.authViewModel
        val providerId = provider.id
        val request = viewModel.advertising.getOauthLinkDetails(providerId).subscribeOn(Schedulers.io())
        // The view model holds the subscription under a fixed key; a failed fetch only prints its
        // stack trace and never reaches AuthDetailsObserver.
        viewModel.putDisposable(
            "get_provider_details",
            request.doOnSuccess(AuthDetailsObserver(viewModel)).subscribe({ }, { it.printStackTrace() })
        )
        OAuthConnectStartEvent(provider.name).track(androidx.activity.u.h)
    }
}

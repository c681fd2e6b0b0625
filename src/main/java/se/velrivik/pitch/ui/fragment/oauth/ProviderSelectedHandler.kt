package se.velrivik.pitch.ui.fragment.oauth

import app.match.ConsumerDispatcher
import app.oauth.AuthDetailsObserver
import app.onboarding2.OAuthConnectStartEvent
import se.velrivik.pitch.model.entities.oauth.OauthProvider

class ProviderSelectedHandler(private val fragment: ConnectSocialLoginFragment) : (OauthProvider) -> Unit {
    override fun invoke(provider: OauthProvider) {
        val viewModel = fragment.authViewModel
        val providerId = provider.id
        // Each tap starts a provider details request held in the view model under a fixed key,
        // then logs a start event with the provider name.
        val request = viewModel.repository.api.getProviderDetails(providerId).j(qx.a_2.c)
        viewModel.addDisposable(
            "get_provider_details",
            pw.i_2(request, ConsumerDispatcher(2, AuthDetailsObserver(viewModel))).k()
        )
        OAuthConnectStartEvent(provider.name).track(androidx.activity.u.h)
    }
}

package pitch.oauth

import androidx.lifecycle.ViewModelProvider
import app.oauth.SocialLoginViewModel
import se.velrivik.pitch.model.entities.oauth.OauthProviderDetailed
import se.velrivik.pitch.ui.fragment.oauth.ConnectSocialLoginFragment
import se.velrivik.pitch.utils.openCustomTab

/**
 * Opens the provider's login page once its link details arrive; the page's redirect comes back to
 * the activity's social login view model, which is told where to send it.
 */
class AuthDetailsHandler(private val fragment: ConnectSocialLoginFragment) : (OauthProviderDetailed?) -> Unit {
    override fun invoke(details: OauthProviderDetailed?) {
        val url = details?.loginUrl ?: return
        ViewModelProvider(fragment.requireActivity())[SocialLoginViewModel::class.java].redirectEndpoint = details.redirectEndpoint
        fragment.requireContext().openCustomTab(url)
    }
}

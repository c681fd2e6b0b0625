/*
 * When a non-null token arrives, sends an OAuthConnectSuccessEvent named after the fragment's
 * current OAuth issuer; a null token or an unset issuer sends nothing.
 */
package pitch.oauth

import androidx.activity.u
import app.onboarding2.OAuthConnectSuccessEvent
import se.velrivik.pitch.ui.fragment.oauth.ConnectSocialLoginFragment

class ConnectSocialLoginLambda(val fragment: ConnectSocialLoginFragment) : Function1<String?, Unit> {
    override fun invoke(authToken: String?) {
        if (authToken != null) {
            val issuer = fragment.authViewModel.oauthDetails.value
            if (issuer != null) {
                OAuthConnectSuccessEvent(issuer.name).send(u.h)
            }
        }
    }
}

/*
 * Pushes the authDetails of each OauthDetailsResponse into the view model's oauthDetails using
 * postValue, which can be called off the main thread.
 */
package app.oauth

import se.velrivik.pitch.model.entities.oauth.OauthDetailsResponse

class AuthDetailsObserver(
        private val viewModel: OauthProvidersViewModel): Function1<OauthDetailsResponse, Unit> {

    override fun invoke(response: OauthDetailsResponse) {
        viewModel.oauthDetails.postValue(response.authDetails)
    }
}

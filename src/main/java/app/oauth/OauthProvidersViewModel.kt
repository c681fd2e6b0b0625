/*
 * Exposes the current user's OAuth providers, derived from CurrentUser.currentUserFlow, together
 * with a holder for detailed provider data.
 */
package app.oauth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.oauth.OauthProviderDetailed
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.mediateLiveData

class OauthProvidersViewModel(app: Application): BaseViewModel(app) {

    /**
     * Both a null user and a user without providers map to null.
     */
    @JvmField
    val oauthProviders = (
        CurrentUser.currentUserFlow.map { user: User? -> user?.oauthProviders } as LiveData<Any?>
    ).mediateLiveData()

    /**
     * Filled by AuthDetailsObserver, and stays null until a details response arrives.
     */
    val oauthDetails = MutableLiveData<OauthProviderDetailed?>()

}

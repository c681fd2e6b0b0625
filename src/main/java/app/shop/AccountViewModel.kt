/*
 * Holds the account screen's observable state: the user, the email and password inputs, a one-shot
 * login event and a loading flag that starts false. UserUpdateHandler, UserErrorHandler and
 * LogoutAction write into it.
 */
package app.shop

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class AccountViewModel(app: Application) : ComponentDelegatingApplication(app) {
    @JvmField val user: MutableLiveData<User> = MutableLiveData()
    @JvmField val email: MutableLiveData<String> = MutableLiveData()
    @JvmField val password: MutableLiveData<String> = MutableLiveData()

    val loginEvent = SingleLiveEvent<Unit>()
    @JvmField val loading: MutableLiveData<Boolean> = MutableLiveData(false)
}

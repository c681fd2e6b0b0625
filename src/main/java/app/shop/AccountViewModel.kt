package app.shop

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.BaseViewModel

class AccountViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Stays empty until a user handler sets it.
     */
    val user: MutableLiveData<User> = MutableLiveData()
    val email: MutableLiveData<String> = MutableLiveData()
    val password: MutableLiveData<String> = MutableLiveData()

    val loginEvent = SingleLiveEvent<Unit>()
    /**
     * Starts false, and handlers post false again when a request finishes or fails.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
}

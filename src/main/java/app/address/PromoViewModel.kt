/*
 * Holds promo screen state in SingleLiveEvent fields for loading, messages and status code.
 * PromoErrorHandler and PromoUpdatedAction post loading and the messages, and the entered promo
 * text is kept in plain MutableLiveData.
 */
package app.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class PromoViewModel(app: Application) : ComponentDelegatingApplication(app) {
    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val errorMessage:SingleLiveEvent<String> = SingleLiveEvent()
    val successMessage:SingleLiveEvent<String> = SingleLiveEvent()
    val statusCode:SingleLiveEvent<Int?>  = SingleLiveEvent()
    val promoTextMutableLiveData = MutableLiveData<String>()
}

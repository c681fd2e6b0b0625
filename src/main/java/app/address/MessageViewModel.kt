package app.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import se.velrivik.pitch.model.entities.response.shop.Purchase

/**
 * The shop's success screen state, shared in the activity: the finished purchase (its order number)
 * and a count the screen shows beside the share button while one is set.
 */
class MessageViewModel : ViewModel() {
    val primaryLiveData = MutableLiveData<Purchase>()
    val counterLiveData = MutableLiveData<Int>()
}

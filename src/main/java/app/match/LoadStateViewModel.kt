package app.match

import androidx.lifecycle.MutableLiveData

/** A view model whose screen shows a loading flag (CallbackRunner clears it when a load ends). */
interface LoadStateViewModel {
    val loading: MutableLiveData<Boolean>
}

/*
 * Fetches shop addresses off the main thread, copies them into an observable list and keeps track
 * of a selected address. Loading is set to true before the request and back to false on either
 * outcome. An error is logged and shown as a toast, while a result replaces the list and picks the
 * selection again.
 */
package app.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.wrapClassName

class AddressListViewModel(app: Application) : ComponentDelegatingApplication(app) {

    @JvmField
    val loading = MutableLiveData(false)
    val selectedAddress = MutableLiveData<Address?>()
    @JvmField
    val addresses = ObservableList<Address>()
    var loaded: Boolean = false

    fun loadAddresses() {
        loading.postValue(true)
        putDisposable(
            "addresses",
            advertising.getShopAddresses().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = { e ->
                    loading.postValue(false)
                    this.wrapClassName().silentSink.logError("Addresses cannot be received.", e)
                    appContext.showToastOnMain(
                        1, appContext.getErrorMessage(e)
                    )
                }) { result ->
                loading.postValue(false)
                addresses.setAll(result)
                // The selection is matched by id. If the old selection had id 7 and the result
                // holds id 7, that fresh object is posted; otherwise the first address is posted,
                // or null for an empty result.
                val selectedAddress = selectedAddress.value
                if (selectedAddress != null) {
                    if (result.any { it.id == selectedAddress.id }) {
                        this.selectedAddress.postValue(result.first { it.id == selectedAddress.id })
                    } else {
                        this.selectedAddress.postValue(result.firstOrNull())
                    }
                } else {
                    this.selectedAddress.postValue(result.firstOrNull())

                }
            })
    }
}

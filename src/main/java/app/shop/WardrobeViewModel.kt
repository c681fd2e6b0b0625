/*
 * Loads the wardrobe items from the shop API as soon as the view model is built, and exposes them
 * along with loading state and one-shot signals. loadWardrobeItems fetches on the io scheduler,
 * delivers results on the main thread, and stores the subscription under the key WARDROBE_ITEMS. A
 * successful load replaces the whole list, fires refreshSignal unless suppressRefresh is set, and
 * also fires emptySignal when the result is empty. On an error, the code either runs AppEvents or
 * shows a toast.
 */
package app.shop

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.livedata.single.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.notifyUnit
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.wrapAsNavigator

class WardrobeViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val wardrobeItems = ObservableList<WardrobeItem>()
    internal val wardrobeItemsLiveData = wardrobeItems.wrapAsNavigator()
    val itemSelections = BehaviorSubject.create<WardrobeItem>()
    internal val itemSelectionsLiveData = itemSelections.toLiveData()

    val loading = MutableLiveData(false)
    /**
     * Set this to true to skip the next refreshSignal; the next successful load sets it back to
     * false.
     */
    var suppressRefresh = false
    val refreshSignal = SingleLiveEvent<Unit>()
    val emptySignal = SingleLiveEvent<Unit>()

    /**
     * Loading begins during construction, so loading turns true immediately.
     */
    init {
        loadWardrobeItems()
    }

    internal fun loadWardrobeItems() {
        // postValue works from any thread, and the doFinally below sets the value back to false
        // after either success or error.
        loading.postValue(true)
        val singleObservable = shopRepository.api.getShopOrderItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        putDisposable(
                key = WARDROBE_ITEMS,
                disposable = singleObservable
                        .doFinally { loading.postValue(false) }
                        .subscribeBy(
                                onError = {
                                    val error = it as? ForzaException ?: it.cause as? ForzaException
                                    if (error?.errorCode == "gss_unauthorized"
                                            || error?.errorCode == "gss_token_error"
                                    ) {
                                        // The error code is taken from the throwable or from its
                                        // direct cause; the two listed codes take this branch and
                                        // show no toast.
                                        AppEvents.runIfEnabled(null)
                                    } else {
                                        appContext.showToastOnMain(
                                                1,
                                                appContext.getErrorMessage(it)
                                        )
                                    }
                                },
                                onSuccess = {
                                    wardrobeItems.setAll(it)
                                    if (!suppressRefresh) {
                                        // This fires only after setAll, so observers see the new
                                        // items when the signal arrives.
                                        refreshSignal.notifyUnit()
                                    }
                                    suppressRefresh = false
                                    if (it.isEmpty()) {
                                        // This fires alongside refreshSignal, not in place of it.
                                        emptySignal.notifyUnit()
                                    }
                                }
                        )
        )
    }

    companion object {
        private const val WARDROBE_ITEMS = "wardrobe_items"
    }
}

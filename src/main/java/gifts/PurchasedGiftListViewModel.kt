package gifts

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.zaltalio.PurchasedGiftDetails
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.mapCallback
import se.velrivik.pitch.utils.wrapClassName
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState

/**
 * Publishes the purchased gift list and a ViewState for the list screen; the list starts empty
 * until a load succeeds.
 */
class PurchasedGiftListViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val giftsSubject = rx.a_2.G<List<PurchasedGiftDetails>>(listOf())

    val gifts = giftsSubject.mapCallback()

    val nonEmptyGifts = ow.b0_2(giftsSubject, NotEmptyListPredicate).mapCallback()

    val state = MutableLiveData<ViewState>(NullState)

    fun loadGifts() {
        // LoadingState is posted even when the user is not confirmed; in that case this call posts
        // no later state.
        state.postValue(LoadingState())

        // The request is only subscribed to when the current user is confirmed
        this.putDisposable(
            KEY_GIFTS,
            store.eventStore.getPurchasedGifts().takeIf { CurrentUser.isConfirmed() }?.let { request ->
                px.a_2.e(
                    request,
                    {
                        wrapClassName(this).error.log("PurchasedGiftListViewModel, could not get list of gifted purchases: $it")
                        ej.f_2.a()
                            .b("PurchasedGiftListViewModel, could not get list of gifted purchases: $it")
                        // The error state carries a RetryLoadAction, so retrying reruns loadGifts
                        // and posts LoadingState again.
                        state.postValue(ErrorState(it, RetryLoadAction(this)))
                    },
                    {
                        // The state goes back to NullState before the new list is pushed to
                        // giftsSubject.
                        state.postValue(NullState)
                        giftsSubject.d(it)
                    }
                )
            }
        )
    }

    /**
     * A stateless object, so one instance serves every call.
     */
    private object NotEmptyListPredicate : (List<PurchasedGiftDetails>) -> Boolean {
        override fun invoke(list: List<PurchasedGiftDetails>) = list.isNotEmpty()
    }

    companion object {
        const val KEY_GIFTS = "purchased_gifts"
    }
}

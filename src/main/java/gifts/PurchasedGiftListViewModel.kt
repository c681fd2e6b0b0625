/*
 * Loads the current user's gifted subscriptions and exposes them as LiveData. A BehaviorSubject
 * seeded with an empty list is the single source: gifts mirrors it, and nonEmptyGifts maps each
 * list to whether it has entries. loadGifts sets state to LoadingState, then on success to
 * NullState with a new list, or on failure to ErrorState, whose retry calls loadGifts again.
 */
package gifts

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.zaltalio.PurchasedGiftDetails
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.toLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.utils.wrapClassName
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState

class PurchasedGiftListViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val giftsSubject = BehaviorSubject.createDefault<List<PurchasedGiftDetails>>(listOf())

    @JvmField val gifts = giftsSubject.toLiveData()

    val nonEmptyGifts = giftsSubject.map(NotEmptyListPredicate).toLiveData()

    @JvmField val state = MutableLiveData<ViewState>(NullState)

    fun loadGifts() {
        // Posted before the confirmation check, so for an unconfirmed user no callback runs and
        // state stays LoadingState.
        state.postValue(LoadingState())

        // The request is only subscribed to when the current user is confirmed
        this.putDisposable(
            KEY_GIFTS,
            errorHandler.api.getGiftedSubscriptions().takeIf { CurrentUser.isConfirmed() }?.let { request ->
                request.subscribeBy(
                    {
                        // Logged both locally and to Crashlytics before the error state is shown.
                        wrapClassName().error.log("PurchasedGiftListViewModel, could not get list of gifted purchases: $it")
                        FirebaseCrashlytics.getInstance()
                            .log("PurchasedGiftListViewModel, could not get list of gifted purchases: $it")
                        // Retrying re-posts LoadingState and subscribes again under KEY_GIFTS.
                        state.postValue(ErrorState(it, retryAction = RetryLoadAction(this)))
                    },
                    {
                        // NullState marks a finished load with nothing to show; the list itself
                        // goes through the subject.
                        state.postValue(NullState)
                        giftsSubject.onNext(it)
                    }
                )
            }
        )
    }

    /**
     * The seeded empty list maps to false, so nonEmptyGifts reads false before any load.
     */
    private object NotEmptyListPredicate : (List<PurchasedGiftDetails>) -> Boolean {
        override fun invoke(list: List<PurchasedGiftDetails>) = list.isNotEmpty()
    }

    companion object {
        const val KEY_GIFTS = "purchased_gifts"
    }
}

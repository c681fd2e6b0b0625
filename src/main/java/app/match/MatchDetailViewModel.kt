/*
 * Holds the poll view state and a list of messages for the match detail screen. pollState starts
 * at NullState, and handlers such as FeedErrorHandler push ErrorState into it. pollChanges and
 * pollData are derived from it. Messages are appended only on the main looper through
 * appendMessage.
 */
package app.match

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.createWithOptionalOwner
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class MatchDetailViewModel(app: Application) : ComponentDelegatingApplication(app) {

    /**
     * As a BehaviorSubject, it replays the latest state to each new subscriber.
     */
    val pollState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(NullState)

    // Whether the poll state is currently loading
    val pollChanges = pollState.map { state: ViewState -> state is LoadingState }.distinctUntilChanged()

    val feedSubject = PublishSubject.create<Feed>()

    @JvmField
    val pollData = pollState.distinctUntilChanged().createWithOptionalOwner()

    val pollSource = sessionState.source

    @JvmField
    val title = MutableLiveData<String>()

    @JvmField
    val message = MutableLiveData<String>()

    /**
     * Starts as an empty list, so the first appendMessage does not need the null branch.
     */
    @JvmField
    val messages = MutableLiveData<List<String>>(emptyList())

    companion object {
        @JvmStatic
        fun appendMessage(vm: MatchDetailViewModel, message: String) {
            vm.messages.apply {
                // The post puts the change on the main looper, so the value is read and written on
                // that thread. For example, ["a"] plus "b" gives ["a", "b"].
                Handler(Looper.getMainLooper()).post {
                    // Copies the current list rather than changing it, so a new list is set; a null
                    // value starts from an empty list.
                    val list = value?.toMutableList() ?: mutableListOf()
                    list.add(message)
                    value = list
                }
            }
        }
    }
}

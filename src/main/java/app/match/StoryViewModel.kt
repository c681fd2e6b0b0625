/*
 * Loads a user's story collection and reports progress through a BehaviorSubject of ViewState. The
 * one-shot result carries the collection together with the start value it was asked for.
 */
package app.match

import android.app.Application
import app.livedata.single.SingleLiveEvent
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.createWithOptionalOwner
import se.velrivik.pitch.utils.wrapClassName
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

class StoryViewModel(app: Application) : ComponentDelegatingApplication(app) {

    /**
     * Starts at NullState, and loadStory moves it to LoadingState, then to ErrorState or back to
     * NullState.
     */
    val storyState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(NullState)

    @JvmField
    val storyStatus = storyState.createWithOptionalOwner()

    /**
     * A single event, so each loaded result is delivered once rather than replayed.
     */
    val storyResult = SingleLiveEvent<Pair<StoryCollection, Long>>()

    /**
     * start is not used in the request; it is only passed through with the result.
     */
    fun loadStory(storyId: Long, start: Long) {
        this.storyState.onNext(LoadingState())
        // The retry calls loadStory again with the same id and start. On success the state goes
        // back to NullState before the pair is posted.
        val disposable = toolbarBinder.loadUserStories(storyId).subscribeBy(onError = {
                    storyState.onNext(ErrorState(it) { loadStory(storyId, start) })
                    this.wrapClassName().delegatingSink.logError("Error getting story", it)
                }, onSuccess = { collection: StoryCollection ->
                    storyState.onNext(NullState)
                    storyResult.postValue(Pair(collection, start))
                })

        putDisposable("story", disposable)
    }

}

/*
 * Merges the paged source's loading flag and latest error into one view state, with a retry that
 * asks the same source to load its first page again.
 */
package app.match

import android.app.Application
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.createWithOptionalOwner
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import io.reactivex.functions.BiFunction
import io.reactivex.Observable

internal class StatusViewModel(application: Application) : ComponentDelegatingApplication(application) {
    internal val state = toolbarBinder.lifecycleObserver

    // Loading wins over an error; without either the state is idle.
    val uiState = Observable.combineLatest(
            toolbarBinder.pagedSource.loading, toolbarBinder.pagedSource.errors, object : BiFunction<Boolean, Nullable2<Throwable>, ViewState> {
        // combineLatest calls this only once both streams have emitted, then again on each new
        // value from either stream.
        override fun apply(p1: Boolean, p2: Nullable2<Throwable>): ViewState {
            val error = p2.value
            val isLoading = p1
            return when {
                isLoading -> {
                    // A new LoadingState is built each time, so whether distinctUntilChanged drops
                    // repeats depends on its equals.
                    LoadingState()
                }
                error != null -> {
                    // The retry holds the view model, not the error, so it reloads from the first
                    // page.
                    ErrorState(error, retryAction = RetryAction(this@StatusViewModel))
                }
                else -> NullState

            }
        }

    }).distinctUntilChanged().createWithOptionalOwner()

    /**
     * Retry loads the first page again; its outcome replaces the error.
     */
    class RetryAction(private val viewModel: StatusViewModel) : Function0<Unit> {
        override fun invoke() {
            viewModel.toolbarBinder.pagedSource.loadInitial()
        }
    }
}

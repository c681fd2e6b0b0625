package app.match

import app.state.LoadingState
import app.state.ViewState
import io.reactivex.functions.Predicate

/** Passes the states a load ends in: anything but loading. */
object FinalStateFilter : Predicate<ViewState> {
    override fun test(state: ViewState): Boolean = state !is LoadingState
}

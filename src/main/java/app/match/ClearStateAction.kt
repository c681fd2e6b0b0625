/*
 * Resets the view model's pollState by pushing NullState when invoked.
 */
package app.match

import app.state.NullState

class ClearStateAction(private val viewModel: MatchDetailViewModel) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        viewModel.pollState.onNext(NullState)
    }
}

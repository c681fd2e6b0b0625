/*
 * Zero-argument callback that pushes NullState into the view model's pollState stream.
 */
package app.match

import app.state.NullState

class ResetStateAction4 (
    private val viewModel: MatchDetailViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.pollState.onNext(NullState)
    }
}

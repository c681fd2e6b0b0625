/*
 * Retry action that posts Unit to the view model's reloadEvent.
 */
package app.match

class ClearLineupsAction(private val viewModel: MatchDetailViewModel2) : () -> Unit {

    override fun invoke() {
        viewModel.reloadEvent.postValue(Unit)
    }
}

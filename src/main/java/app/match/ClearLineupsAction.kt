package app.match

class ClearLineupsAction(private val viewModel: MatchViewModel) : () -> Unit {

    /**
     * InitErrorHandler sets this as the action of its ErrorState.
     */
    override fun invoke() {
        viewModel.tabSubject.postValue(null)
    }
}

package app.match

internal class PostBooleanHandler(private val viewModel: MatchDetailViewModel2) : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        // Forwards the value as it is, including null, to starting11Visible.
        viewModel.starting11Visible.postValue(p1)
    }

}

package app.match

internal class ClearLoadingOnErrorHandler(private val viewModel: MatchDetailViewModel2) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Any failure posts false to starting11Visible, whatever the error.
        viewModel.starting11Visible.postValue(false)
    }

}

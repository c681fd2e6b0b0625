package app.match

internal class RefreshSeriesReference(private val receiver: FeedViewModel) : Function0<Unit> {
    override fun invoke() {
        // Adapts loadSeries to a callback with no arguments for this view model.
        receiver.loadSeries()
    }
}

package app.match

class SetStatusAction(private val viewModel: VideoCommentsViewModel, private val timestamp: Long, private val enabled: Boolean) : Function0<Unit> {
    override fun invoke() {
        // The captured timestamp and flag go to loadVideo as given.
        viewModel.loadVideo(timestamp, enabled)
    }

}

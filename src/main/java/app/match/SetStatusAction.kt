package app.match

class SetStatusAction(private val viewModel: VideoCommentsViewModel, private val timestamp: Long, private val enabled: Boolean) : Function0<Unit> {
    override fun invoke() {
        // The captured id and premium flag go to updateCurrentVideo as given.
        viewModel.updateCurrentVideo(timestamp, enabled)
    }

}

package app.feed2

class ReloadListener(private val userRepository: UserSessionRepository) : io.reactivex.CompletableSource {
    /**
     * The emitter is subscribed to userRepository.loadStatus(), so it completes or errors with it.
     */
    override fun subscribe(emitter: io.reactivex.CompletableObserver) {
        userRepository.loadStatus().subscribe(emitter)
    }
}

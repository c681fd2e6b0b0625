package app.feed2

class ReloadListener(private val userRepository: UserSessionRepository) : io.reactivex.CompletableSource {
    /**
     * The emitter is never used; the call only runs userRepository.loadStatus().
     */
    override fun subscribe(emitter: io.reactivex.CompletableObserver) {
        userRepository.loadStatus()
    }
}

package app.feed2

class ReloadListener(private val userRepository: UserRepository) : bw.f_2 {
    /**
     * The emitter is never used; the call only runs userRepository.loadStatus().
     */
    override fun b(emitter: bw.d_2) {
        userRepository.loadStatus()
    }
}

/*
 * On any error, passes the owner's current active value back into setActive.
 */
package app.feed2

class ErrorRetryHandler(private val owner: ChallengeRepository) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        owner.setActive(owner.active)
    }
}

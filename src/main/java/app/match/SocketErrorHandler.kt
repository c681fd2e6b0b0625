/*
 * Passes a socket error on to the owner's errorSubject.
 */
package app.match

class SocketErrorHandler(private val owner: MatchDetailViewModel2) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        owner.errorSubject.onNext(p1)
    }
}

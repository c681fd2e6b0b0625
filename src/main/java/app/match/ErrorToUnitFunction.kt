/*
 * Replaces any error with a Single of an empty list, so the stream yields no items instead of
 * failing.
 */
package app.match

object ErrorToUnitFunction : (Throwable) -> io.reactivex.Single<List<Any>> {
    override fun invoke(error: Throwable): io.reactivex.Single<List<Any>> {
        return io.reactivex.Single.just(emptyList())
    }
}

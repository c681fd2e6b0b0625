package app.match

/**
 * Any error yields bw.u.h with an empty list; the Throwable is discarded.
 */
object ErrorToUnitFunction : (Throwable) -> bw.u<List<Any>> {
    override fun invoke(error: Throwable): bw.u<List<Any>> {
        return bw.u.h(emptyList())
    }
}

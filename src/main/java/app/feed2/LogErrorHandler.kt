package app.feed2

object LogErrorHandler : (Throwable) -> io.reactivex.Single<String> {
    /**
     * Passes the error to ej.f_2, then returns an empty string through io.reactivex.Single.h and never rethrows.
     */
    override fun invoke(e: Throwable): io.reactivex.Single<String> {
        ej.f_2.a().c(e)
        return io.reactivex.Single.h("")
    }
}

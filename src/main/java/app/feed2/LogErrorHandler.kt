package app.feed2

object LogErrorHandler : (Throwable) -> bw.u<String> {
    /**
     * Passes the error to ej.f_2, then returns an empty string through bw.u.h and never rethrows.
     */
    override fun invoke(e: Throwable): bw.u<String> {
        ej.f_2.a().c(e)
        return bw.u.h("")
    }
}

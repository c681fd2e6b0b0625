package app.feed2

object LogErrorHandler : (Throwable) -> io.reactivex.Single<String> {
    /**
     * Records the error with the crash reporter, then returns an empty string through Single.just and never rethrows.
     */
    override fun invoke(e: Throwable): io.reactivex.Single<String> {
        app.crash.CrashReporter.getInstance().recordException(e)
        return io.reactivex.Single.just("")
    }
}

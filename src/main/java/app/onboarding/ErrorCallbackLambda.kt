package app.onboarding

/** Convert from a lambda on one argument that throws away its argument to a lambda on no arguments */
class ErrorCallbackLambda(
        private val callback: () -> Unit
) : (Throwable) -> Unit {
    /**
     * The error is dropped, and the callback runs once per error.
     */
    override fun invoke(error: Throwable) = callback()
}

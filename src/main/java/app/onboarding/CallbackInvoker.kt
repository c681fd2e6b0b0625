package app.onboarding

/** Runs the wrapped no-argument callback. */
class CallbackInvoker(
        private val callback: () -> Unit
) : () -> Unit {
    /**
     * Each invocation calls the wrapped callback once.
     */
    override fun invoke() = callback()
}

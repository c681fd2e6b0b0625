package app.match

class SuccessRunnable(private val onSuccess: () -> Unit) : fw.a_2 {
    override fun run() {
        // Runs the callback with no arguments; there is no result to pass on.
        onSuccess()
    }
}

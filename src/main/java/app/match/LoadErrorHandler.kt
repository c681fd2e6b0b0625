/*
 * Runs a callback on error and ignores the throwable.
 */
package app.match

class LoadErrorHandler(private val onError: () -> Unit) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        onError()
    }
}

/*
 * Configures the response-time plugin by storing the given event callback in its config.
 */
package app.client

class CallbackInstaller(private val callback: (TransferEvent) -> Unit) :
    (ResponseTimeConfig) -> Unit {
    override fun invoke(install: ResponseTimeConfig) {
        install.callback = callback
    }
}

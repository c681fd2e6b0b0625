package app.client

class CallbackInstaller(private val callback: (TransferEvent) -> Unit) :
    (ResponseTimeDataBuilder) -> Unit {
    override fun invoke(install: ResponseTimeDataBuilder) {
        // Every timing event from ResponseTimePlugin is passed to this callback.
        install.callback = callback
    }
}

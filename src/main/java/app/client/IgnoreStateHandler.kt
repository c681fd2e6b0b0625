/*
 * A transfer-event callback that discards every event it is given.
 */
package app.client

internal object IgnoreStateHandler : (TransferEvent) -> Unit {

    override fun invoke(event: TransferEvent) {
        // ignored
    }
}

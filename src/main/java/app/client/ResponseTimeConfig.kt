/*
 * Holds the optional callback that notifyCallback hands transfer events to.
 */
package app.client

class ResponseTimeConfig {
    public var callback: ((TransferEvent) -> Unit)? = null
}

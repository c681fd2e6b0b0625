/*
 * Receives user properties; Analytics implements it by forwarding them to its loggers.
 */
package analytics4

interface UserPropertySink {
    fun setUserProperty(name: String, value: String?, configuration: UserProperty.FullConfiguration)
}

/*
 * A named value that can be pushed to a UserPropertySink or turned into the ParamData that loggers
 * receive. Its FullConfiguration selects which backends get it.
 */
package analytics4

interface UserProperty {
    val paramName: String
    val value: String?
    val configuration: FullConfiguration
    val isUserProperty: Boolean
    fun applyUserProperties(sink: UserPropertySink)
    fun asProviderData(): EventLogger.ParamData

    /**
     * Every flag defaults to true, unlike Integration.Configuration, where useFacebook defaults to
     * false.
     */
    data class FullConfiguration(
            val useFirebase: Boolean = true,
            val useAppCenter: Boolean = true,
            val useLogcat: Boolean = true,
            val useAmplitude: Boolean = true,
            val useFacebook: Boolean = true) {

        // Printed under the same "Configuration" label as Integration.Configuration.
        override fun toString(): String =
                "Configuration(useFirebase=$useFirebase, useAppCenter=$useAppCenter, useLogcat=$useLogcat, " +
                        "useAmplitude=$useAmplitude, useFacebook=$useFacebook)"
    }
}

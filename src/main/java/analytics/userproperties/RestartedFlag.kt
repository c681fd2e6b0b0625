/*
 * Gives the two values of the Restarted user property, each delegating UserProperty with its
 * "True" or "False" string.
 */
package analytics.userproperties

import analytics4.UserProperty
import app.analytics.UserProperty as UserPropertyDelegate

/**
 * Restarted user property
 * */
enum class RestartedFlag(val paramValue: String) : UserProperty by UserPropertyDelegate("Restarted", true, paramValue) {

    TRUE("True"),
    FALSE("False")

}

/*
 * Gives the values of the UserGender user property; each constant delegates UserProperty with its
 * lowercase value string.
 */
package analytics.userproperties

import analytics4.UserProperty
import app.analytics.UserProperty as UserPropertyDelegate

/**
 * User gender user property
 * */
enum class UserGender(private val paramValue: String) : UserProperty by UserPropertyDelegate("UserGender", true, paramValue) {
    MALE("male"),
    FEMALE("female"),
    OTHER("other")
}

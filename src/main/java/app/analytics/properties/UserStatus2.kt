/*
 * Lists the user's onboarding and login states, each with a fixed string. Every UserProperty
 * member delegates to one StringProperty, so a constant can be passed wherever a UserProperty is
 * expected.
 */
package app.analytics.properties

import analytics4.UserProperty
import analytics4.UserPropertySink
import app.analytics.params.StringProperty

enum class UserStatus2(value: String) : UserProperty {
    UNREGISTERED("Unregistered"),
    NEW_USER("New"),
    LOGGED_IN("LoggedIn"),
    FIRST_OPEN("FirstOpen"),
    SKIPPED("Skipped"),
    BACK_TO_ONBOARDING("BackToOnboarding"),
    ;

    /**
     * All constants share the name "UserStatus", so each constant is a different value of the same
     * property, and the flag is true.
     */
    private val _userProperty = StringProperty("UserStatus", true, value)

    override fun applyUserProperties(context: UserPropertySink) =
        _userProperty.applyUserProperties(context)
    override fun asProviderData() = _userProperty.asProviderData()

    override val configuration get() = _userProperty.configuration
    override val paramName get() = _userProperty.paramName
    override val value get() = _userProperty.value
    override val isUserProperty: Boolean get() = _userProperty.isUserProperty
}

/*
 * Models the free or premium tier as a user property. Each constant holds a StringProperty named
 * "UserType" with its tier string and forwards every UserProperty member to it.
 */
package app.analytics.properties

import analytics4.UserProperty
import analytics4.UserPropertySink
import app.analytics.params.StringProperty

enum class UserType(value: String) : UserProperty {
    FREE("Free"),
    PREMIUM("Premium"),
    ;

    /**
     * Flag true, as in UserStatus2, unlike ContentType.
     */
    private val _userProperty = StringProperty("UserType", true, value)

    override fun applyUserProperties(context: UserPropertySink) =
        _userProperty.applyUserProperties(context)
    override fun asProviderData() = _userProperty.asProviderData()

    override val configuration get() = _userProperty.configuration
    override val paramName get() = _userProperty.paramName
    override val value get() = _userProperty.value
    override val isUserProperty: Boolean get() = _userProperty.isUserProperty
}

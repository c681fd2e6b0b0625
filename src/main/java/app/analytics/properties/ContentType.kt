/*
 * Gives each content kind a fixed display string as a user property. Every UserProperty member is
 * forwarded to one StringProperty named "type", so a constant can stand wherever a UserProperty is
 * expected.
 */
package app.analytics.properties

import analytics4.UserProperty
import analytics4.UserPropertySink
import app.analytics.params.StringProperty

enum class ContentType(value: String) : UserProperty {
    LIVE_STREAM("Live"),
    STORY("Story"),
    ARTICLE("Article"),
    VIDEO("Video"),
    QUIZ("Quiz"),
    POLL("Poll"),
    PRODUCT("Product"),
    INVITE_CODE("Invite-code"),
    CHAT("Chat");

    /**
     * Built once per constant. The second argument is false here, while UserStatus2 and UserType
     * pass true.
     */
    private val _userProperty = StringProperty("type", false, value)

    override fun applyUserProperties(context: UserPropertySink) =
        _userProperty.applyUserProperties(context)
    override fun asProviderData() = _userProperty.asProviderData()

    override val configuration get() = _userProperty.configuration
    override val paramName get() = _userProperty.paramName
    override val value get() = _userProperty.value
    override val isUserProperty get() = _userProperty.isUserProperty
}

/*
 * Reports whether the privacy policy was accepted as the Privacy parameter, Yes or No, with
 * saveAsUserProperty true and maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Analytics
import analytics4.EventLogger
import analytics4.Integration
import analytics4.UserProperty
import analytics4.UserPropertySink
import app.analytics.AbstractUserPropertySource
import app.analytics.UserPropertyParam

class PrivacyPolicyEvent(val accepted: Boolean) : AbstractUserPropertySource("PrivacyPolicy") {
  /**
   * Each constant forwards each overridden UserProperty member to a UserPropertyParam named
   * Privacy, passing true, not false as the InfOffer and CardPresent params do, as its second
   * argument.
   */
  enum class PrivacyChoice(private val paramValue: String) : UserProperty {
    AGREE("Yes"),
    REFUSE("No"),
    ;

    private val delegate = UserPropertyParam("Privacy", true, paramValue)

    override fun applyUserProperties(context: UserPropertySink) {
      delegate.applyUserProperties(context)
    }

    override fun asProviderData(): EventLogger.ParamData {
      return delegate.asProviderData()
    }

    override val configuration: UserProperty.FullConfiguration
      get() = delegate.configuration
    override val paramName: String
      get() = delegate.paramName
    override val value: String?
      get() = delegate.value
    override val isUserProperty: Boolean
      get() = delegate.isUserProperty
  }

  override fun createConfiguration(): Integration.BasicConfiguration =
    Integration.BasicConfiguration(saveAsUserProperty = true, maxDaysAsUserProperty = 7)

  /**
   * accepted true maps to AGREE, reported as Privacy=Yes; false maps to REFUSE, reported as
   * Privacy=No.
   */
  override fun collectEvents(analytics: Analytics): List<UserProperty> =
    listOf(if (accepted) PrivacyChoice.AGREE else PrivacyChoice.REFUSE)
}

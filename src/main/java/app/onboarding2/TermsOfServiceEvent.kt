/*
 * Reports acceptance of the terms of service as the Terms parameter, Yes or No, with
 * saveAsUserProperty true and maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Analytics
import analytics4.Integration
import analytics4.UserProperty
import analytics4.UserPropertySink
import analytics4.EventLogger
import app.analytics.AbstractUserPropertySource
import app.analytics.UserPropertyParam

class TermsOfServiceEvent(val accepted: Boolean) : AbstractUserPropertySource("TermsOfService") {
  /**
   * Each constant wraps a UserPropertyParam named Terms, with true as its second argument, and
   * forwards each overridden UserProperty member to it, so the enum can sit in a UserProperty
   * list.
   */
  enum class TermsChoice(private val paramValue: String) : UserProperty {
    AGREE("Yes"),
    REFUSE("No"),
    ;

    private val delegate = UserPropertyParam("Terms", true, paramValue)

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
   * A refusal is still sent: accepted false yields REFUSE, that is Terms=No, and true yields
   * AGREE, that is Terms=Yes.
   */
  override fun collectEvents(analytics: Analytics): List<UserProperty> =
    listOf(if (accepted) TermsChoice.AGREE else TermsChoice.REFUSE)
}

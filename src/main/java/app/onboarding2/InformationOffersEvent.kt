/*
 * Records the opt-in choice as the InfOffer parameter, Yes when optedIn is true and No otherwise,
 * with saveAsUserProperty true and maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Analytics
import analytics4.EventLogger
import analytics4.Integration
import analytics4.UserProperty
import analytics4.UserPropertySink
import app.analytics.AbstractUserPropertySource
import app.analytics.UserPropertyParam

class InformationOffersEvent(val optedIn: Boolean) :
  AbstractUserPropertySource(name = "InformationOffers") {

  /**
   * Each constant forwards each overridden UserProperty member to a UserPropertyParam named
   * InfOffer built from its own value, so YES reads as InfOffer=Yes.
   */
  enum class InformationOffersChoice(private val paramValue: String) : UserProperty {
    YES("Yes"),
    NO("No"),
    ;

    private val delegate = UserPropertyParam("InfOffer", false, paramValue)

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
   * False maps to NO rather than being left out, so an opt-out is still reported.
   */
  override fun collectEvents(analytics: Analytics): List<UserProperty> =
    listOf(if (optedIn) InformationOffersChoice.YES else InformationOffersChoice.NO)
}

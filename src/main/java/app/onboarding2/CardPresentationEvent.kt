/*
 * Records whether the card presentation was skipped or fully viewed, as the CardPresent parameter
 * holding Skip or ViewAll.
 */
package app.onboarding2

import analytics4.Analytics
import analytics4.EventLogger
import analytics4.UserProperty
import analytics4.UserPropertySink
import app.analytics.AbstractUserPropertySource
import app.analytics.UserPropertyParam

class CardPresentationEvent(val skip: Boolean) :
  AbstractUserPropertySource(name = "CardPresentation") {

  /**
   * Each constant behaves like a UserPropertyParam named CardPresent holding its own value,
   * forwarding each overridden UserProperty member to that delegate, so SKIP reads as
   * CardPresent=Skip.
   */
  enum class CardPresentationChoice(private val paramValue: String) : UserProperty {
    SKIP("Skip"),
    VIEW_ALL("ViewAll"),
    ;

    private val delegate = UserPropertyParam("CardPresent", false, paramValue)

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

  override fun collectEvents(analytics: Analytics): List<UserProperty> =
    listOf(if (skip) CardPresentationChoice.SKIP else CardPresentationChoice.VIEW_ALL)
}

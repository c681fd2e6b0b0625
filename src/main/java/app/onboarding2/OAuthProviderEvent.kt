/*
 * Shared base for OAuth events: each instance reports one Provider parameter holding the provider
 * string, and collectEvents is final, so subclasses only choose the event name.
 */
package app.onboarding2

import app.analytics.AbstractUserPropertySource
import app.analytics.UserPropertyParam
import analytics4.UserProperty
import analytics4.Analytics

open class OAuthProviderEvent(name: String, private val provider: String) :
  AbstractUserPropertySource(name) {
  final override fun collectEvents(analytics: Analytics): List<UserProperty> =
    listOf(ProviderParam(provider))

  class ProviderParam(provider: String) : UserPropertyParam("Provider", false, provider)
}

/*
 * Reports only the part of the email after the '@' as EmailProvider, with saveAsUserProperty true
 * and maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Analytics
import analytics4.Integration
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.UserPropertyParam

class EmailInputEvent(val email: String) : AbstractUserPropertySource(name = "EmailInput") {

  override fun createConfiguration() =
    Integration.BasicConfiguration(saveAsUserProperty = true, maxDaysAsUserProperty = 7)

  override fun collectEvents(analytics: Analytics): List<UserProperty> =
    listOf(EmailProviderParam(email))

  class EmailProviderParam(email: String) :
    UserPropertyParam(
      "EmailProvider",
      false,
      email.split('@').last(),
    )
}

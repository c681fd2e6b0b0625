/*
 * Gathers two event sources: register, defined here by name alone, and loginSuccess, taken from
 * OnboardingEvents.
 */
package events

import analytics.OnboardingEvents
import app.analytics.AbstractUserPropertySource

/** The login sheet's analytics events. */
object LoginEvents {
    val register = object : AbstractUserPropertySource("register") {}
    val loginSuccess = OnboardingEvents.loginSuccess
}

/*
 * Singleton user-property source built with the name "premiumOnlyTab".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object PremiumOnlyTab: AbstractUserPropertySource("premiumOnlyTab")

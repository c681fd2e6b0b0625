/*
 * Singleton user-property source built with the capitalized name "TicketingSubTab".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object TicketingSubTab: AbstractUserPropertySource("TicketingSubTab")

/*
 * Singleton user-property source built with the fixed name "manTab".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object ManTab: AbstractUserPropertySource("manTab")

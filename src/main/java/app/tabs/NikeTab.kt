/*
 * Singleton user-property source constructed with the upper-case string "NIKE".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object NikeTab: AbstractUserPropertySource("NIKE")

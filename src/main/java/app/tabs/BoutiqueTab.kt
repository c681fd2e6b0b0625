/*
 * Singleton user-property source constructed with the fixed string "boutiqueTab".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object BoutiqueTab: AbstractUserPropertySource("boutiqueTab")

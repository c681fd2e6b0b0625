/*
 * Singleton user-property source constructed with the capitalized string "ShopSubTab".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object ShopSubTab: AbstractUserPropertySource("ShopSubTab")

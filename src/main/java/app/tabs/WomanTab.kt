/*
 * Singleton user-property source constructed with the fixed string "womanTab".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object WomanTab: AbstractUserPropertySource("womanTab")

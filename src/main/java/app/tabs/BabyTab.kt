/*
 * Singleton user-property source built with the fixed name "babyTab".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object BabyTab: AbstractUserPropertySource("babyTab")

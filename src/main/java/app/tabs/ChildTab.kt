/*
 * Singleton user-property source built with the fixed name "childTab".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object ChildTab: AbstractUserPropertySource("childTab")

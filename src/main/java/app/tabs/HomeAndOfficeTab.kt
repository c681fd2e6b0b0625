/*
 * Singleton user-property source constructed with the string "homeAndOfficeTab".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object HomeAndOfficeTab: AbstractUserPropertySource("homeAndOfficeTab")

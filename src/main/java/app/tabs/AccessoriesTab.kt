/*
 * Singleton user-property source constructed with the fixed string "accessoriesTab".
 */
package app.tabs

import app.analytics.AbstractUserPropertySource

object AccessoriesTab: AbstractUserPropertySource("accessoriesTab")

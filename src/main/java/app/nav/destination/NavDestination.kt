/*
 * A sealed set of four singleton destinations under NavTarget, so a when over it can be
 * exhaustive.
 */
package app.nav.destination

sealed class NavDestination : NavTarget() {

    object ObjectDestinationA : NavDestination()

    object ObjectDestinationB : NavDestination()

    object ObjectDestinationC : NavDestination()

    object ObjectDestinationD : NavDestination()
}

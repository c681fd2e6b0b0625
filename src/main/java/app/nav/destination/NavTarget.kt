package app.nav.destination

/** The base of the navigation targets (NavDestination's objects). */
abstract class NavTarget

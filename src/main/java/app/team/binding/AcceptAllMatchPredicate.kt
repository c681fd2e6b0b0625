/*
 * Function that answers true for any argument, so it filters nothing.
 */
package app.team.binding

internal val AcceptAllMatchPredicate: (Any) -> Boolean = { true }

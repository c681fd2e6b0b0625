/*
 * Lambda that ignores its argument and always returns true, accepting all values.
 */
package app.team.binding

internal val AcceptAllPredicate: (Any) -> Boolean = { _ -> true }

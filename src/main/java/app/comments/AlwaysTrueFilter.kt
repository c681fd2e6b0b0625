/*
 * Predicate taking any value, including null, whose result is always true.
 */
package app.comments

val AlwaysTrueFilter = { _: Any? -> true }

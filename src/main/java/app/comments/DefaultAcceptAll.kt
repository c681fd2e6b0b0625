/*
 * Predicate that accepts every value, including null.
 */
package app.comments

val DefaultAcceptAll: (Any?) -> Boolean = { true }

/*
 * Predicate that accepts every value, including null, for use as a default filter.
 */
package app.shop2

val AlwaysTruePredicate = { _: Any? -> true }

/*
 * Predicate that accepts every value, including any object passed.
 */
package app.comments

val AcceptAllFilter3: (Any) -> Boolean = { true }

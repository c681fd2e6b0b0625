/*
 * Shared predicate that accepts every value, including null, always returning true.
 */
package app.quiz.ui

val AlwaysTrueHandler2: (Any?) -> Boolean = { true }

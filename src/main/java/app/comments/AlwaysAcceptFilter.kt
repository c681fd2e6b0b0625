/*
 * Lambda predicate that accepts any value, null included, returning true each time.
 */
package app.comments

val AlwaysAcceptFilter = { _: Any? -> true }

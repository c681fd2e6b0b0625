/*
 * Wdl predicate that returns true for every value.
 */
package app.comments

import app.events.Wdl

val PreMatchAcceptAll: (Wdl) -> Boolean = { true }

/*
 * Card predicate that returns true for every card.
 */
package app.comments

import app.events.MatchEvent2

val CardsAcceptAll: (MatchEvent2.Card) -> Boolean = { true }

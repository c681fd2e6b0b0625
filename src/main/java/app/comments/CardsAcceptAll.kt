package app.comments

import app.events.MatchEvent

/**
 * Default filter of CardItemBuilder; every card event passes.
 */
val CardsAcceptAll: (MatchEvent.Card) -> Boolean = { true }

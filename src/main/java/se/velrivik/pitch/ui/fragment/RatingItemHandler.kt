package se.velrivik.pitch.ui.fragment

import app.events.MatchEvent2

/** The match preview shows a card only when it sends a player off: a red or a second yellow. */
object RatingItemHandler : (MatchEvent2.Card) -> Boolean {
    override fun invoke(card: MatchEvent2.Card): Boolean =
        card.detail == MatchEvent2.Card.CardColor.Red || card.detail == MatchEvent2.Card.CardColor.YellowRed
}

/*
 * Accepts cards whose detail is Red or YellowRed, and rejects any other card color.
 */
package se.velrivik.pitch.ui.fragment

import app.events.MatchEvent2

object RedCardFilter : Function1<MatchEvent2.Card, Boolean> {
    override fun invoke(card: MatchEvent2.Card) = card.detail == MatchEvent2.Card.CardColor.Red || card.detail == MatchEvent2.Card.CardColor.YellowRed
}

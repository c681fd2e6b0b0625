package app.match

import se.velrivik.pitch.model.entities.team.Match

/**
 * The newest version of a fixture card's match in the screen's rows, or the card's own match.
 */
class FixtureCardMapper(private val fixtureCard: Match) : (List<Any>) -> Match {
    override fun invoke(items: List<Any>): Match =
        items.firstOrNull { it is Match && it.id == fixtureCard.id } as Match? ?: fixtureCard
}

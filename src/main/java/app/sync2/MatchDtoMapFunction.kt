/*
 * Wraps a ResponseMapper from LocalBasketballMatch to Match as a Kotlin function, so List.map can
 * take it.
 */
package app.sync2

import app.converters.ResponseMapper
import app.feed.model.LocalBasketballMatch
import se.velrivik.pitch.model.entities.team.Match

internal class MatchDtoMapFunction(
    private val mapMatch: ResponseMapper<LocalBasketballMatch, Match>
) : Function1<LocalBasketballMatch, Match> {
    override fun invoke(sn: LocalBasketballMatch): Match = mapMatch.map(sn)
}

/*
 * Property reference to a BasketballTable's tournamentName, the only diff key
 * BasketballTeamFragment uses for basketball table rows.
 */
package se.velrivik.pitch.ui.fragment.team

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable

object TournamentNameReference : PropertyReference1Impl(BasketballTable::class.java, "tournamentName", "getTournamentName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?) = (receiver as BasketballTable).tournamentName
}

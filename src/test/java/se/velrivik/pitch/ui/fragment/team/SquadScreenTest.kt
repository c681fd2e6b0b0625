package se.velrivik.pitch.ui.fragment.team

import app.databinding.SquadBinding
import app.team.binding.KeyFactory
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.fragment.SquadFragment
import se.velrivik.pitch.utils.navigateWithDirections

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class SquadScreenTest {

    // The squad, opened as the team page's player tap opens it (FootballTeamFragment's playerClickEvent), shows a
    // row for each of the stand-in's players.
    @Test
    fun squadRowsShowFromTheStart() {
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.team)
        idleUntil { activity.shownScreen() is TeamsFragment }
        activity.navController.navigateWithDirections(KeyFactory.create(null, 3))
        fun squad() = activity.shownScreen() as? SquadFragment
        idleUntil { squad()?.view?.let { texts(it) }?.let { t -> t.any { "Holm" in it } && t.any { "Lind" in it } } == true }

        val rows = (squad()!!.binding as SquadBinding).playersList
        assertEquals(2, rows.childCount)
        assertTrue(texts(rows).toString(), texts(rows).let { t -> t.any { "Holm" in it } && t.any { "Lind" in it } })
    }
}

package se.velrivik.pitch.ui.fragment.team

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.TablesFragment
import se.velrivik.pitch.shownScreen

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class TeamScreensTest {
    private fun rows(view: View?): Int = when (view) {
        is RecyclerView -> view.adapter?.itemCount ?: 0
        is ViewGroup -> (0 until view.childCount).sumOf { rows(view.getChildAt(it)) }
        else -> 0
    }

    private fun lists(view: View?): String = when (view) {
        is RecyclerView -> "RV(items=${view.adapter?.itemCount} children=${view.childCount} h=${view.height} shown=${view.isShown} ${(0 until (view.adapter?.itemCount ?: 0)).map { view.adapter!!.getItemViewType(it) }})"
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { lists(view.getChildAt(it)) }
        else -> ""
    }


    // From the app's start, the team page, the fixtures and results and the league table open
    // from the main graph and list the stand-in's matches, table and squad.
    @Test
    fun teamFixturesAndTableScreensListTheStandInsData() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }

        activity.navController.navigate(R.id.team)
        idleUntil { activity.shownScreen() is TeamsFragment && rows(activity.shownScreen()?.view) > 0 }
        assertTrue(activity.shownScreen() is TeamsFragment && rows(activity.shownScreen()?.view) > 0)

        activity.navController.navigate(R.id.fixturesResults)
        idleUntil { activity.shownScreen() is FixturesResultsFragment && texts(activity.shownScreen()?.view).any { "Rivals" in it } }
        assertTrue("${activity.shownScreen()} ${texts(activity.shownScreen()?.view)} ${lists(activity.shownScreen()?.view)}", activity.shownScreen() is FixturesResultsFragment && texts(activity.shownScreen()?.view).any { "Rivals" in it })

        activity.navController.navigate(R.id.tables)
        idleUntil { activity.shownScreen() is TablesFragment && texts(activity.shownScreen()?.view).any { "Rivals" in it } }
        assertTrue("${activity.shownScreen()} ${texts(activity.shownScreen()?.view)}", activity.shownScreen() is TablesFragment && texts(activity.shownScreen()?.view).let { t -> t.any { "Club" in it } && t.any { "Rivals" in it } })
    }
}

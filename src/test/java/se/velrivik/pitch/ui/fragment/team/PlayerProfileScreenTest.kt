package se.velrivik.pitch.ui.fragment.team

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.PlayerProfileBinding2
import app.databinding.SquadBinding
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.overlappingPairs
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment
import se.velrivik.pitch.ui.fragment.SquadFragment

/**
 * The player's profile, reached by touches (the Team tab, "View whole squad", Sam Holm's row) and drawn natively:
 * the player's name and statistics show on a phone's screen, and no two shown texts lie on one another. Needs the
 * backend stand-in.
 */
@RunWith(ContentProvidersTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PlayerProfileScreenTest {

    @Test
    fun thePlayersProfileShowsTheNameAndStatisticsApart() {
        val activity = openTheTeamPage()
        idleUntil { activity.footballRows()?.let { "View whole squad" in seenTexts(it) } == true }
        tapRowText(activity.footballRows()!!, "View whole squad")
        fun squadRows() = ((activity.shownScreen() as? SquadFragment)?.binding as? SquadBinding)?.playersList
        idleUntil { squadRows()?.let { texts(it) }?.any { "Holm" in it } == true }
        tap(squadRows()!!.children.first { row -> texts(row).any { "Holm" in it } })
        fun profile() = activity.shownScreen() as? PlayerProfileFragment
        idleUntil { profile()?.view?.let { shownTexts(it) }?.any { it.text.toString() == "4" } == true }

        val binding = profile()!!.binding as PlayerProfileBinding2
        assertTrue("the name shows", onScreen(binding.nameText) && binding.nameText.text.toString() == "Sam Holm")
        val general = binding.generalLayout
        assertEquals("5", general.appearancesText.text.toString())
        assertEquals("4", general.goalsText.text.toString())
        assertTrue("the appearances and goals show: ${shownTexts(binding.root).map { "${it.text}" to Rect().also { r -> it.getGlobalVisibleRect(r) } }}", onScreen(general.appearancesText) && onScreen(general.goalsText))
        assertEquals(emptyList<String>(), overlappingPairs(activity.window.decorView))
    }

    /** The shown text views with a non-blank text and a part on the screen. */
    private fun shownTexts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() && onScreen(view) -> listOf(view)
        else -> emptyList()
    }
}

package se.velrivik.pitch.ui.fragment.team

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TeamRefreshBinding
import app.databinding.TeamTabsBinding
import app.databinding.TeamsFragmentBinding3
import app.team.binding.GenderTabFragment
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.drawFrames
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.shownText
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.activity.MainActivity

/** Starts the app as the launcher does and taps its bottom tab "Team" until the team page shows. */
internal fun openTheTeamPage(): MainActivity {
    val activity = startOnTheFeed()
    val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
    val index = (0 until tabs.menu.size()).first { tabs.menu.getItem(it).itemId == R.id.team }
    tap((tabs.getChildAt(0) as ViewGroup).getChildAt(index))
    idleUntil { activity.shownScreen() is TeamsFragment }
    return activity
}

/** Taps the team page's sport tab of the title (Football, Basketball, Volleyball) and waits while its page slides in. */
internal fun MainActivity.tapSportTab(title: String) {
    val tabs = (teamPage()!!.binding as TeamsFragmentBinding3).tabLayout
    tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view)
    drawFrames()
}

/** Whether the view has a part on the screen. */
internal fun onScreen(view: View?): Boolean = view != null && view.isShown && Rect().let { view.getGlobalVisibleRect(it) && !it.isEmpty }

/** The texts the screen's longest list shows as a finger scrolls it from its top to its end. */
internal fun listTexts(screen: View?): Set<String> =
    recyclerViews(screen).maxByOrNull { it.adapter?.itemCount ?: 0 }?.let { seenTexts(it) } ?: emptySet()

private fun recyclerViews(view: View?): List<RecyclerView> = when (view) {
    is RecyclerView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { recyclerViews(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The team page: the main graph's shown screen, or, once a screen it opened is left by a back press (the app's
 * navigator attaches the page again without making it the primary navigation fragment), its shown fragment.
 */
internal fun MainActivity.teamPage(): TeamsFragment? = shownScreen() as? TeamsFragment
    ?: supportFragmentManager.findFragmentByTag("main")?.childFragmentManager?.fragments?.filterIsInstance<TeamsFragment>()?.firstOrNull { it.isVisible }

private inline fun <reified F> MainActivity.sportPage(): F? =
    teamPage()?.childFragmentManager?.fragments?.filterIsInstance<F>()?.firstOrNull()

/** The football page's rows, the basketball page's and the volleyball page's lists. */
internal fun MainActivity.footballRows(): RecyclerView? =
    sportPage<FootballTeamFragment>()?.takeIf { it.hasBinding }?.let { (it.binding as TeamRefreshBinding).mboundView3 }
internal fun MainActivity.basketballRows(): RecyclerView? =
    sportPage<BasketballTeamFragment>()?.takeIf { it.hasBinding }?.let { (it.binding as TeamTabsBinding).list }
internal fun MainActivity.volleyballRows(): RecyclerView? =
    sportPage<GenderTabFragment>()?.takeIf { it.hasBinding }?.let { it.binding.recyclerView }

/** The texts the list shows as a finger scrolls it from its top to its end. */
internal fun seenTexts(list: RecyclerView): Set<String> {
    val seen = LinkedHashSet<String>()
    list.scrollToPosition(0)
    ShadowLooper.idleMainLooper()
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        seen += shownTexts(list)
    }
    return seen
}

private fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Scrolls the list down as a finger would until one of its rows shows the text, and taps it there. */
internal fun tapRowText(list: RecyclerView, text: String) {
    list.scrollToPosition(0)
    ShadowLooper.idleMainLooper()
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        if (shownText(list, text) != null) break
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
    }
    tap(checkNotNull(shownText(list, text)) { "no row shows \"$text\": ${texts(list)}" })
}

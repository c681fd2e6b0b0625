package se.velrivik.pitch

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.comment.SendCommentView

/**
 * Seven screens, each started as ./start starts it (its link, as a guest, drawn natively) and settled: no two shown
 * texts or buttons lie on top of one another (their rectangles on the screen intersect by more than 2 px each way).
 * The one overlay these screens show is the comment bar's: a guest's "Join to comment" lies over the bar's send
 * button (README). Needs the backend stand-in at the configured base URL.
 */
@RunWith(ContentProvidersTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayoutOverlapTest {

    @Test
    fun theSevenScreensShowNoTextOverAnother() {
        val links = listOf("", "clubapp://MATCH/1", "clubapp://PROFILE", "clubapp://SHOP", "clubapp://ARTICLE/1", "clubapp://VIDEO/2", "clubapp://GIFT/1")
        val overlaps = links.flatMap { link -> overlappingPairs(settled(link).window.decorView).map { "${link.ifEmpty { "start" }}: $it" } }
        assertEquals(emptyList<String>(), overlaps)
    }

    /** MainActivity started on the link (the start without one), then settled as ./start settles it. */
    private fun settled(link: String): MainActivity {
        val activity = if (link.isEmpty()) org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get() else startOnLink(link)
        var settle = 40
        for (i in 0 until 200) {
            Thread.sleep(50); org.robolectric.shadows.ShadowLooper.idleMainLooper()
            if (activity.navController.currentDestination?.id != com.ajansnaber.goztepe.R.id.splash && --settle == 0) break
        }
        return activity
    }
}

/**
 * The pairs of shown texts (buttons included) under root whose rectangles on the screen intersect by more than 2 px each
 * way; a guest's "Join to comment" over its comment bar's send button is not counted.
 */
internal fun overlappingPairs(root: View): List<String> {
    val shown = mutableListOf<Pair<TextView, Rect>>()
    fun collect(view: View) {
        if (!view.isShown) return
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        else if (view is TextView && view.text.isNotBlank()) Rect().let { if (view.getGlobalVisibleRect(it) && !it.isEmpty) shown += view to it }
    }
    collect(root)
    return shown.indices.flatMap { i -> (i + 1 until shown.size).mapNotNull { j ->
        val (a, ra) = shown[i]; val (b, rb) = shown[j]
        val w = minOf(ra.right, rb.right) - maxOf(ra.left, rb.left); val h = minOf(ra.bottom, rb.bottom) - maxOf(ra.top, rb.top)
        if (w > 2 && h > 2 && (commentBar(a) == null || commentBar(a) != commentBar(b))) "\"${a.text}\" $ra over \"${b.text}\" $rb" else null
    } }
}

/** The comment bar that holds the view, if any. */
private fun commentBar(view: View): View? =
    generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it is SendCommentView }

package se.velrivik.pitch.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownText
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.utils.ProdConfig
import java.net.URL
import se.velrivik.pitch.shownScreen

/**
 * A tap on an article's card in the feed opens the article (stubs/data.json feed item 1): its row (likes 3, one
 * comment) heads the list, above its comment.
 */
@RunWith(ContentProvidersTestRunner::class)
class ArticleDetailsFragmentTest {

    @Test
    fun tappingAnArticleInTheFeedOpensItAboveItsComments() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { shownText(activity.window.decorView, "Season opener") != null }
        cardOf(shownText(activity.window.decorView, "Season opener")!!).performClick()

        fun shown() = activity.shownScreen() as? ArticleDetailsFragment
        idleUntil { shown()?.view?.let { texts(it).contains("Can't wait!") } == true }
        val article = shown()!!
        assertEquals(R.id.articleDetails, activity.navController.currentDestination?.id)
        val list = lists(article.requireView()).single()
        assertEquals(1L, (list.listDiffer.currentList!![0] as Feed).id)
        assertEquals(listOf("", "3", "1"), texts(list.getChildAt(0)))
        assertTrue(texts(list.getChildAt(1)).contains("Can't wait!"))
    }

    /** The article's row loads its body from the item's url (the stand-in serves feed item 1's body page there). */
    @Test
    fun theArticleLoadsItsBodyFromItsUrl() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { shownText(activity.window.decorView, "Season opener") != null }
        cardOf(shownText(activity.window.decorView, "Season opener")!!).performClick()

        fun body() = activity.shownScreen()?.view?.findViewById<WebView>(R.id.article_text_web)
        idleUntil { body()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(body()!!).lastLoadedUrl
        assertEquals("${ProdConfig.baseUrl}feed/articles/1/body", url)
        assertTrue(URL(url).readText().contains("The season starts on Sunday."))
    }

    /** The feed row holding the view: the child of the feed list. */
    private fun cardOf(view: View): View = if (view.parent is ElementsListView) view else cardOf(view.parent as View)

    private fun lists(view: View): List<ElementsListView> = when (view) {
        is ElementsListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }


    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}

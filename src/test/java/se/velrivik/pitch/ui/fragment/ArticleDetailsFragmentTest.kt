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
import se.velrivik.pitch.bindings
import se.velrivik.pitch.pickFromPopupMenu
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnLink
import app.databinding.CommentInputBinding2
import app.databinding.CommentItemBinding2
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.shownText
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.utils.ProdConfig
import java.net.URL
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.utils.navigateWithDirections
import app.ui.handlers.ArticleDetailsToManageArticleAction

/**
 * A tap on an article's card in the feed opens the article (stubs/data.json feed item 1): its row (Share, likes 3, one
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
        assertEquals(listOf("Share", "3", "1"), texts(list.getChildAt(0)))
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

    /**
     * The author of a comment on the article deletes it from its row's menu: the stand-in drops it, the list loses its
     * row and the article's comment count drops by one (ArticleCommentDeletedHandler).
     */
    @Test
    fun ownCommentIsDeletedFromTheArticle() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val posted = app.component.teamState.api.postArticleComment(1L, CommentRequest("Delete me ${System.nanoTime()}")).blockingGet()
        val activity = startOnLink("clubapp://ARTICLE/1")
        fun row() = bindings(activity.window.decorView).filterIsInstance<CommentItemBinding2>().firstOrNull { it.root.isShown && it.comment?.id == posted.id }
        fun count() = (activity.shownScreen() as? ArticleDetailsFragment)?.viewModel?.articleLiveData?.value?.commentsCount?.value
        idleUntil { row() != null && count() != null }
        val before = count()!!

        pickFromPopupMenu(row()!!.deleteButton, R.id.delete_comment)
        idleUntil { row() == null && count() == before - 1 }

        assertEquals(null, row())
        assertEquals(before - 1, count())
        val served = app.component.teamState.api.getFeedComments(Type.ARTICLE, 1L, 1, 50).blockingGet().data
        assertTrue("the stand-in dropped it", served.none { it.id == posted.id })
    }

    /** A signed-in user's comment typed in the article's comment bar and sent joins its comments, and the stand-in holds it. */
    @Test
    fun aCommentSentFromTheArticlesBarJoinsItsComments() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnLink("clubapp://ARTICLE/1")
        fun bar() = bindings(activity.window.decorView).filterIsInstance<CommentInputBinding2>().firstOrNull { it.commentInput.isShown }
        val text = "Great read ${System.nanoTime()}"
        idleUntil { bar() != null }
        bar()!!.commentInput.setText(text)
        idleUntil { bar()!!.sendButton.isShown }
        bar()!!.sendButton.performClick()
        fun row() = bindings(activity.window.decorView).filterIsInstance<CommentItemBinding2>().firstOrNull { it.root.isShown && it.comment?.text == text }
        idleUntil { row() != null }

        assertTrue("the row shows", row() != null)
        val served = app.component.teamState.api.getFeedComments(Type.ARTICLE, 1L, 1, 50).blockingGet().data
        assertTrue("the stand-in holds it", served.any { it.text == text })
        // leaves the article's comments as the stand-in's data holds them, for the other tests (its first comment)
        app.component.teamState.api.deleteComment(Type.ARTICLE, 1L, served.first { it.text == text }.id).blockingAwait()
    }

    /**
     * The article's view is made again when its edit screen is left by a back press (the fragment stays on the back
     * stack): the article's row still follows its like count, as a like sets it (its bindings live with the view shown).
     */
    @Test
    fun theArticlesRowFollowsItsLikesAfterTheEditScreenIsLeft() {
        val activity = startOnLink("clubapp://ARTICLE/1")
        // the article attached again is not made the primary navigation fragment, so it is looked up among the screens
        fun article() = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager.fragments.filterIsInstance<ArticleDetailsFragment>().firstOrNull()
        fun list() = article()?.view?.let { lists(it).singleOrNull() }
        fun row() = list()?.getChildAt(0)?.let { texts(it) }
        idleUntil { row() == listOf("Share", "3", "1") }
        activity.navController.navigateWithDirections(ArticleDetailsToManageArticleAction(1L))
        idleUntil { activity.shownScreen() is ManageArticleFragment && article()?.view == null }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { row() == listOf("Share", "3", "1") }

        (list()!!.listDiffer.currentList!![0] as Feed).likes.postValue(4L)
        idleUntil { row() == listOf("Share", "4", "1") }
        assertEquals(listOf("Share", "4", "1"), row())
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

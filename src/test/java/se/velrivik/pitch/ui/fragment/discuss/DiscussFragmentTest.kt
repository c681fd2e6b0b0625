package se.velrivik.pitch.ui.fragment.discuss

import android.graphics.Rect
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ArticleDetailsBinding
import app.databinding.CreateTopicBinding
import app.databinding.FeedCardBinding
import com.ajansnaber.goztepe.R
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.drawFrames
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.popupMenuList
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.shownText
import se.velrivik.pitch.startOnLink
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment
import se.velrivik.pitch.ui.fragment.CreateTopicFragment
import se.velrivik.pitch.ui.fragment.ManageArticleFragment
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import se.velrivik.pitch.ui.fragment.social.SocialFragment
import se.velrivik.pitch.utils.ProdConfig
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The forum (DiscussFragment), the social tab's forum page for a user with a role above a fan (a page of SocialFragment,
 * whose destination is social), reached by taps: a row's tap opens its topic; the new-post button opens the article form
 * for the club's admin (an article written there is edited from its screen's overflow), the topic form for another role
 * (a player), and for a player who hasn't finished the sign-up the chat bubble's ask to register. Needs the backend
 * stand-in at the configured base URL.
 */
@RunWith(ContentProvidersTestRunner::class)
class DiscussFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** The signed-in user's forum: the social tab's tap, then its Forum tab's. */
    private fun openTheForum(): Pair<MainActivity, DiscussFragment> {
        val activity = startOnTheFeed()
        tap(activity.findViewById<View>(R.id.bottomNavigation)!!.findViewById<View>(R.id.social)!!)
        idleUntil { (activity.shownScreen() as? SocialFragment)?.hasBinding == true && shownText(activity.window.decorView, activity.getString(R.string.forum)) != null }
        // the social tab shows its first page a moment after it opens (SafeViewPagerSetter, 100 ms)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        tap(shownText(activity.window.decorView, activity.getString(R.string.forum))!!)
        fun forum() = (activity.shownScreen() as SocialFragment).childFragmentManager.fragments
            .filterIsInstance<DiscussFragment>().firstOrNull { it.hasBinding && it.view?.getGlobalVisibleRect(Rect()) == true }
        activity.drawFrames()
        idleUntil { forum() != null }
        val pager = (activity.shownScreen() as SocialFragment).binding.viewPager
        assertTrue("the forum page is on the screen (pager at ${pager.currentItem}, scrolled ${pager.scrollX})", forum() != null)
        return activity to forum()!!
    }

    /** Taps the toolbar's overflow button, then the item in the menu that it opens (a window of its own). */
    private fun tapOverflowItem(toolbar: Toolbar, itemId: Int) {
        val menuView = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ActionMenuView>().single()
        fun overflow() = (0 until menuView.childCount).map { menuView.getChildAt(it) }.single { it.javaClass.simpleName == "OverflowMenuButton" }
        // the screen shows its toolbar once its content has loaded
        idleUntil { overflow().isShown && overflow().getGlobalVisibleRect(Rect()) }
        tap(overflow())
        idleUntil { (popupMenuList(itemId)?.childCount ?: 0) > 0 }
        val list = popupMenuList(itemId)!!
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        tap(list.getChildAt(position - list.firstVisiblePosition))
        // a list's row is clicked once its pressed state has shown (ViewConfiguration.getPressedStateDuration)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    }

    /** The form's shown fields, as the user reads them: top first. */
    private fun shownFields(view: View): List<EditText> = when {
        view is EditText && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownFields(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun topFirst(fields: List<EditText>) = fields.sortedBy { IntArray(2).also { at -> it.getLocationOnScreen(at) }[1] }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h891dp")
    fun aForumRowOpensItsTopic() {
        signInAsEmailUser(app, "admin@example.org")
        val (activity, forum) = openTheForum()
        fun row() = bindings(forum.binding.elementsList).filterIsInstance<FeedCardBinding>()
            .firstOrNull { it.titleView.text.toString() == "Who starts up front?" && it.cardView.getGlobalVisibleRect(Rect()) }
        // the topics posted later (earlier tests') come first: the user scrolls down to it
        idleUntil { forum.viewModel.feedsLiveData.value.orEmpty().any { it.title.value == "Who starts up front?" } }
        activity.drawFrames() // the list's own scroll to its top after a load (ScrollToTopTask) ends first
        (forum.binding.elementsList.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(forum.viewModel.feedsLiveData.value!!.indexOfFirst { it.title.value == "Who starts up front?" }, 0)
        idleUntil { row() != null }

        tap(row()!!.cardView)
        idleUntil { (activity.shownScreen() as? TopicDetailsFragment)?.hasBinding == true && (shownText(activity.window.decorView, "Who starts up front?")?.height ?: 0) > 0 }
        assertEquals(R.id.topicDetails, activity.navController.currentDestination?.id)
        // the topic's title is laid out across the screen's width, in a column with the topic's other views
        val title = shownText(activity.window.decorView, "Who starts up front?")!!
        assertTrue("the title shows (${title.width}x${title.height})",
            title.getGlobalVisibleRect(Rect()) && title.width > activity.window.decorView.width / 2)
    }

    /** A player's new-post button on the forum opens the topic form; the topic posted there goes back to the forum. */
    @Test
    fun aPlayerCreatesATopic() {
        signInAsEmailUser(app, "player@example.org")
        val (activity, forum) = openTheForum()
        tap(forum.binding.contentCard)
        idleUntil { (activity.shownScreen() as? CreateTopicFragment)?.hasBinding == true }
        assertEquals(R.id.createTopic, activity.navController.currentDestination?.id)
        val screen = activity.shownScreen() as CreateTopicFragment
        val created = screen.viewModel.feedSubject.test()
        val binding = screen.binding as CreateTopicBinding
        val title = "Who takes the penalties? " + UUID.randomUUID()
        binding.titleInput.setText(title)
        binding.messageInput.setText("Holm or Lind")
        idleUntil { binding.toolbar.menu.findItem(R.id.post).isEnabled }

        tapOverflowItem(binding.toolbar, R.id.post)
        idleUntil { created.valueCount() == 1 && activity.navController.currentDestination?.id == R.id.social }

        assertEquals(R.id.social, activity.navController.currentDestination?.id)
        val stored = app.component.teamState.api.getFeedItem(Type.TOPIC, created.values().single().id).blockingGet()
        assertEquals(title, stored.title.value)
    }

    /**
     * The admin's new-post button on the social tab's forum opens the article form; the article posted there goes back to
     * the social tab, kept with the title typed in the form's top field (hint Title) and the text in the one below it
     * (hint Text). Its screen (its link) loads its body page and offers the admin its edit in the overflow, which opens
     * the form holding its title and text; what is posted there updates the article and goes back to its screen.
     */
    @Test
    fun theAdminWritesAnArticleAndEditsIt() {
        signInAsEmailUser(app, "admin@example.org")
        val (activity, forum) = openTheForum()
        tap(forum.binding.contentCard)
        idleUntil { (activity.shownScreen() as? ManageArticleFragment)?.hasBinding == true }
        assertEquals(R.id.manageArticle, activity.navController.currentDestination?.id)
        val form = activity.shownScreen() as ManageArticleFragment
        val saved = form.model.feedSubject.test()
        val title = "Ticket news " + UUID.randomUUID()
        idleUntil { shownFields(form.requireView()).let { it.size == 2 && it.all { field -> field.height > 0 } } }
        val (titleField, textField) = topFirst(shownFields(form.requireView()))
        assertEquals(listOf("Title", "Text"), listOf(titleField.hint.toString(), textField.hint.toString()))
        titleField.setText(title)
        textField.setText("Sales open on Monday.")
        idleUntil { form.binding.toolbar.menu.findItem(R.id.post).isEnabled }
        tapOverflowItem(form.binding.toolbar, R.id.post)
        idleUntil { saved.valueCount() == 1 && activity.navController.currentDestination?.id == R.id.social }
        assertEquals(R.id.social, activity.navController.currentDestination?.id)
        val id = saved.values().single().id
        val posted = app.component.teamState.api.getFeedItem(Type.ARTICLE, id).blockingGet()
        assertEquals(title to "Sales open on Monday.", posted.title.value to posted.text.value)

        val article = startOnLink("clubapp://ARTICLE/$id")
        fun page() = article.shownScreen()?.view?.findViewById<WebView>(R.id.article_text_web)
        idleUntil { page()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(page()!!).lastLoadedUrl
        assertEquals("${ProdConfig.baseUrl}feed/articles/$id/body", url)
        assertTrue(URL(url).readText().let { title in it && "Sales open on Monday." in it })
        fun toolbar() = ((article.shownScreen() as? ArticleDetailsFragment)?.takeIf { it.hasBinding }?.binding as? ArticleDetailsBinding)?.toolbar
        idleUntil { toolbar()?.menu?.findItem(R.id.edit_article)?.isVisible == true }
        tapOverflowItem(toolbar()!!, R.id.edit_article)
        fun edit() = (article.shownScreen() as? ManageArticleFragment)?.takeIf { it.hasBinding }
        idleUntil { edit()?.binding?.bodyInput?.text?.toString() == "Sales open on Monday." }
        val screen = edit()!!
        idleUntil { shownFields(screen.requireView()).all { it.height > 0 } }
        val (editedTitle, editedText) = topFirst(shownFields(screen.requireView()))
        assertEquals(title, editedTitle.text.toString())
        assertTrue("the text field has a height", editedText.height > 0)
        val edited = screen.model.feedSubject.test()
        editedTitle.setText("$title (moved)")
        editedText.setText("Sales open on Tuesday.")
        idleUntil { screen.model.message.value == "Sales open on Tuesday." && screen.binding.toolbar.menu.findItem(R.id.post).isEnabled }
        tapOverflowItem(screen.binding.toolbar, R.id.post)
        idleUntil { edited.valueCount() == 1 && article.navController.currentDestination?.id == R.id.articleDetails }

        assertEquals(R.id.articleDetails, article.navController.currentDestination?.id)
        assertEquals(id, edited.values().single().id)
        val stored = app.component.teamState.api.getFeedItem(Type.ARTICLE, id).blockingGet()
        assertEquals("$title (moved)", stored.title.value)
        assertEquals("Sales open on Tuesday.", stored.text.value)
    }

    /** A player who hasn't finished the sign-up is asked to register instead, and stays on the forum. */
    @Test
    fun aGuestIsAskedToRegisterFirst() {
        signInAsEmailUser(app, "newplayer@example.org")
        val (activity, forum) = openTheForum()
        tap(forum.binding.contentCard)
        val ask = activity.getString(R.string.guest_user_create_topic)
        idleUntil { ask in texts(activity.window.decorView) }

        assertTrue("the chat bubble asks", ask in texts(activity.window.decorView))
        assertEquals(R.id.social, activity.navController.currentDestination?.id)
    }
}

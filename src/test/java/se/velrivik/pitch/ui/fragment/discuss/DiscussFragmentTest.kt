package se.velrivik.pitch.ui.fragment.discuss

import android.content.Intent
import android.net.Uri
import app.databinding.ArticleDetailsBinding
import app.databinding.CreateTopicBinding
import com.ajansnaber.goztepe.R
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.texts
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.model.entities.request.ArticleRequest
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment
import se.velrivik.pitch.ui.fragment.CreateTopicFragment
import se.velrivik.pitch.ui.fragment.ManageArticleFragment

/**
 * The forum (DiscussFragment, the graph's discuss destination) and its new-post button: a confirmed fan writes a
 * topic, the club's admin an article (and edits it from the article screen), a guest is asked to register. Needs the backend stand-in at the configured base URL.
 */
@RunWith(ContentProvidersTestRunner::class)
class DiscussFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** Opens the forum and taps its new-post button. */
    private fun tapNewPost(): MainActivity {
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.discuss)
        idleUntil { (activity.shownScreen() as? DiscussFragment)?.hasBinding == true }
        (activity.shownScreen() as DiscussFragment).binding.contentCard.performClick()
        return activity
    }

    @Test
    fun aFanCreatesATopic() {
        signInAsEmailUser(app)
        val activity = tapNewPost()
        idleUntil { (activity.shownScreen() as? CreateTopicFragment)?.hasBinding == true }
        assertEquals(R.id.createTopic, activity.navController.currentDestination?.id)
        val screen = activity.shownScreen() as CreateTopicFragment
        val created = screen.viewModel.feedSubject.test()
        val binding = screen.binding as CreateTopicBinding
        val title = "Who takes the penalties? " + UUID.randomUUID()
        binding.titleInput.setText(title)
        binding.messageInput.setText("Holm or Lind")
        idleUntil { binding.toolbar.menu.findItem(R.id.post).isEnabled }

        assertTrue(binding.toolbar.menu.performIdentifierAction(R.id.post, 0))
        idleUntil { created.valueCount() == 1 && activity.navController.currentDestination?.id == R.id.discuss }

        assertEquals(R.id.discuss, activity.navController.currentDestination?.id)
        val stored = app.component.teamState.api.getFeedItem(Type.TOPIC, created.values().single().id).blockingGet()
        assertEquals(title, stored.title.value)
    }

    @Test
    fun theAdminWritesAnArticle() {
        signInAsEmailUser(app, "admin@example.org")
        val activity = tapNewPost()
        idleUntil { (activity.shownScreen() as? ManageArticleFragment)?.hasBinding == true }
        assertEquals(R.id.manageArticle, activity.navController.currentDestination?.id)
        val screen = activity.shownScreen() as ManageArticleFragment
        val saved = screen.model.feedSubject.test()
        val title = "Matchday programme " + UUID.randomUUID()
        screen.binding.titleInput.setText(title)
        screen.binding.bodyInput.setText("Gates open at noon.")
        // the form's two-way binding hands the texts to the view model, which the post item sends
        idleUntil { screen.model.message.value == "Gates open at noon." }

        assertTrue(screen.binding.toolbar.menu.performIdentifierAction(R.id.post, 0))
        idleUntil { saved.valueCount() == 1 && activity.navController.currentDestination?.id == R.id.discuss }

        assertEquals(R.id.discuss, activity.navController.currentDestination?.id)
        val stored = app.component.teamState.api.getFeedItem(Type.ARTICLE, saved.values().single().id).blockingGet()
        assertEquals(title, stored.title.value)
    }

    /**
     * The admin's own article (posted through the app's API) offers its edit on the article screen, which opens the
     * article form on it; what is posted there updates that article and goes back to it.
     */
    @Test
    fun theAdminEditsTheirArticle() {
        signInAsEmailUser(app, "admin@example.org")
        val article = app.component.teamState.api
            .createArticle(ArticleRequest("Ticket news " + UUID.randomUUID(), "Sales open on Monday.", emptyList(), false)).blockingGet()
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://ARTICLE/${article.id}"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun toolbar() = ((activity.shownScreen() as? ArticleDetailsFragment)?.takeIf { it.hasBinding }?.binding as? ArticleDetailsBinding)?.toolbar
        idleUntil { toolbar()?.menu?.findItem(R.id.edit_article)?.isVisible == true }

        assertTrue(toolbar()!!.menu.performIdentifierAction(R.id.edit_article, 0))
        idleUntil { (activity.shownScreen() as? ManageArticleFragment)?.hasBinding == true }
        val screen = activity.shownScreen() as ManageArticleFragment
        val saved = screen.model.feedSubject.test()
        val title = "Ticket news, updated " + UUID.randomUUID()
        screen.binding.titleInput.setText(title)
        screen.binding.bodyInput.setText("Sales open on Tuesday.")
        idleUntil { screen.model.message.value == "Sales open on Tuesday." && screen.binding.toolbar.menu.findItem(R.id.post).isEnabled }
        assertTrue(screen.binding.toolbar.menu.performIdentifierAction(R.id.post, 0))
        idleUntil { saved.valueCount() == 1 && activity.navController.currentDestination?.id == R.id.articleDetails }

        assertEquals(R.id.articleDetails, activity.navController.currentDestination?.id)
        assertEquals(article.id, saved.values().single().id)
        assertEquals(title, app.component.teamState.api.getFeedItem(Type.ARTICLE, article.id).blockingGet().title.value)
    }

    /** A user who hasn't finished the sign-up (a new stand-in user) is asked to register instead, on the forum. */
    @Test
    fun aGuestIsAskedToRegisterFirst() {
        signInAsStandInUser(app, "forum-guest-" + UUID.randomUUID())
        CurrentUser.update(app.component.teamState.api.getCurrentUser().blockingGet())
        val activity = tapNewPost()
        val ask = activity.getString(R.string.guest_user_create_topic)
        idleUntil { ask in texts(activity.window.decorView) }

        assertTrue("the chat bubble asks", ask in texts(activity.window.decorView))
        assertEquals(R.id.discuss, activity.navController.currentDestination?.id)
    }
}

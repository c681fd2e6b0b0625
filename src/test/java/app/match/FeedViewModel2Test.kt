/*
 * Signs in a user, refreshes the discussion view model as its screen does, and checks that a known
 * topic title is among the loaded feed items.
 */
package app.match

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class FeedViewModel2Test {

    @Test
    fun discussionListsTheBackendsTopics() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "discuss-test")

        // As the discuss screen's refresh does.
        val model = FeedViewModel2(app)
        model.refreshFeed()
        // The wait also ends when the data source reports an error. A failed load then fails on
        // the assertion, which prints the titles found, rather than hanging.
        idleUntil { model.feedsLiveData.value!!.isNotEmpty() || model.feedDataSource.errors.value!!.value != null }

        val titles = model.feedsLiveData.value!!.map { it.title.value }
        assertTrue("$titles", "Who starts up front?" in titles)
    }
}

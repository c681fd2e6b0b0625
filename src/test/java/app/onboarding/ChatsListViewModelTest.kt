/*
 * Signs in and builds ChatsListViewModel, which loads with no further call. Waits for the list,
 * then checks the backend's two chats in order by displayedTitle.
 */
package app.onboarding

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class ChatsListViewModelTest {

    @Test
    fun chatsListShowsTheBackendsChats() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "chats-test")

        val model = ChatsListViewModel(app)
        idleUntil { model.chats.value != null }

        assertEquals(listOf("Club assistant", "Fan mail"), model.chats.value!!.map { it.displayedTitle })
    }
}

package app.feed2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.AppFlavor

/**
 * Needs the backend stand-in at -Dapp.backend.url (.ci/run starts it). Its club polls channel (stubs/data.json,
 * "polls:1") pushes on join a poll published for match 2, then one for match 1.
 */
@RunWith(ContentProvidersTestRunner::class)
class PollChannelObserverTest {
    // The match centre's polls subscription for match 1 (as MatchFragment makes it): of the polls published on the
    // club's channel, only its match's arrives, as the PollPublished that makes the screen fetch its match again.
    @Test
    fun aPollPublishedForTheMatchReachesItsMatchCentre() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val connected = app.subcomponent.lifecycle.connect().test()
        idleUntil { connected.completions() > 0 }

        val polls = app.subcomponent.lifecycle
            .subscribeChannel("polls:${AppFlavor.topicId()}", null, PollChannelObserver(app.subcomponent.viewState, 1L)).test()
        idleUntil { polls.valueCount() > 0 || polls.errorCount() > 0 }
        polls.dispose()

        polls.assertNoErrors()
        assertEquals(listOf(QuizRepository.QuizEvent.PollPublished(1, 1, false)), polls.values())
    }
}

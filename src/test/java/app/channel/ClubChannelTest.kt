package app.channel

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at -Dapp.backend.url (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class ClubChannelTest {
    @Test
    fun joinedClubChannelTellsWhichTeamsPlayStarting11() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        // As at the app's start (SessionViewModel.connectSocket): the socket opens with the session's token.
        val connected = app.subcomponent.lifecycle.connect().test()
        idleUntil { connected.completions() > 0 }
        // A screen's first look at the club channel joins clubs:<topic id>; the join reply lists the teams.
        val enabled = app.subcomponent.starting11Repository.observeStarting11Enabled("goztepe").test()
        idleUntil { enabled.valueCount() > 0 || enabled.errorCount() > 0 }
        enabled.assertValue(true)
    }
}

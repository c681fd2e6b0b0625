package app.di

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at -Dapp.backend.url (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class AppComponentBackendTest {
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun guestSessionIsKeptAndTheComponentsApiSendsItsToken() {
        val signedUp = app.component.teamState.createUser().blockingGet()
        // PitchApi as the component builds it: its token interceptor reads the stored access token.
        assertEquals(signedUp.data.id, app.component.advertising.getCurrentUser().blockingGet().id)
    }
}

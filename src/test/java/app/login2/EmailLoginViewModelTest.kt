package app.login2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.UserStatus

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class EmailLoginViewModelTest {
    @Test
    fun theStandInsUserLogsInByEmailAndPassword() {
        val login = EmailLoginViewModel(RuntimeEnvironment.getApplication())
        // The screen's login button observes canLogin; unobserved, it never combines the fields.
        login.canLogin.observeForever { }
        login.email.value = "alex@example.org"
        login.password.value = "changeme"
        login.login()
        idleUntil { login.userStatus.value != null }
        assertEquals(UserStatus.CONFIRMED, login.userStatus.value)
        assertEquals("Alex", CurrentUser.getCurrentUser()?.firstName)
    }
}

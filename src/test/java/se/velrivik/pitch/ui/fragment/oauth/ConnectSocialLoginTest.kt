package se.velrivik.pitch.ui.fragment.oauth

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.oauth.SocialLoginViewModel
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownText
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.fragment.profile.openTheSettings
import se.velrivik.pitch.ui.fragment.profile.tapSettingsRow

/**
 * The settings' social accounts for the stand-in's e-mail user (linked to its Google sign-in): the row opens the
 * user's providers, and a provider's tap fetches its link details and opens its login page. Needs the backend
 * stand-in at the configured base URL.
 */
@RunWith(ContentProvidersTestRunner::class)
class ConnectSocialLoginTest {

    @Test
    fun theSocialAccountsRowListsTheProvidersAndOneOpensItsLoginPage() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = openTheSettings()
        tapSettingsRow(activity, R.string.settings_connect_disconnect_social)
        idleUntil { shownText(activity.shownScreen()?.view, "Google") != null }
        assertEquals(R.id.connectSocialLogin, activity.navController.currentDestination?.id)

        var provider: View = shownText(activity.shownScreen()!!.requireView(), "Google")!!
        while (!provider.hasOnClickListeners()) provider = provider.parent as View
        provider.performClick()
        var page: Intent? = null
        idleUntil { page = page ?: shadowOf(activity).nextStartedActivity; page != null }

        assertEquals(Intent.ACTION_VIEW, page!!.action)
        assertEquals("https://accounts.example.org/oauth?client=club", page!!.dataString)
        assertEquals("user/oauth/redirect/google", ViewModelProvider(activity)[SocialLoginViewModel::class.java].redirectEndpoint)
    }
}

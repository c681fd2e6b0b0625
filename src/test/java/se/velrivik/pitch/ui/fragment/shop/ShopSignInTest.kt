package se.velrivik.pitch.ui.fragment.shop

import androidx.lifecycle.ViewModelProvider
import app.databinding.ShopFragmentBinding3
import app.databinding.ShopLoginFragmentBinding
import app.shop.ShopViewModel
import com.ajansnaber.goztepe.R
import android.view.View
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.startOnLink
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.ProdConfig
import java.net.HttpURLConnection
import java.net.URL

/**
 * The shop's sign-ins: a new guest meets none on the profile and shop tabs (no shop account), and the guest's tap on the
 * cart asks for the app's login; a signed-in user whose shop session the stand-in doesn't hold is refused the cart
 * (gss_unauthorized) and signs in to the shop.
 */
@RunWith(ContentProvidersTestRunner::class)
class ShopSignInTest {
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun MainActivity.shop() = bindings(window.decorView).filterIsInstance<ShopFragmentBinding3>().firstOrNull()

    @Test
    fun aNewGuestMeetsNoShopSignInOnTheProfileAndShopTabsAndTheCartGetsTheLoginRequiredScreen() {
        se.velrivik.pitch.TestAndroidKeyStore.install()   // the login screen reads the PIN's keys (Tink on the device's key store)
        val activity = startOnTheFeed { CurrentUser.getCurrentUser() != null }
        assertTrue(CurrentUser.isGuest())
        fun tab(id: Int) = activity.findViewById<View>(R.id.bottomNavigation)!!.findViewById<View>(id)!!
        fun refusals(path: String) = Regex("GET \\S*$path HTTP/1.1\" 403").findAll(File(System.getProperty("app.backend.log")!!).readText()).count()
        // each tab's shop call is refused (gss_unauthorized); once the refusal is in, no shop sign-in shows
        fun openAndSettle(id: Int, path: String, shown: () -> Boolean) {
            val before = refusals(path)
            tap(tab(id))
            idleUntil { shown() && refusals(path) > before }
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
            assertNull("no shop sign-in", activity.supportFragmentManager.findFragmentByTag("shop_login"))
        }
        openAndSettle(R.id.profile, "shop/order_items") { (activity.shownScreen() as? ProfileFragment)?.view?.isShown == true }
        openAndSettle(R.id.shop, "shop/cart") { activity.shop()?.cartFloating?.root?.isShown == true }

        tap(activity.shop()!!.cartFloating.root)
        idleUntil { activity.navController.currentDestination?.id == R.id.loginRequiredFragment }
        assertEquals(R.id.loginRequiredFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aUserWithoutAShopSessionSignsInToTheShopWhichRunsTheRefusedCallAgain() {
        // a new confirmed user of the stand-in (named Robin), who has never signed in to the shop
        val token = signInAsStandInUser(app, "shopper-" + java.util.UUID.randomUUID())
        fun call(method: String, path: String, body: String? = null) = (URL("${ProdConfig.baseUrl}$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $token")
            if (body != null) {
                doOutput = true; setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            }
            responseCode to ((if (responseCode < 400) inputStream else errorStream)?.bufferedReader()?.readText() ?: "")
        }
        assertEquals(200, call("POST", "user/me", "{\"username\": \"robin\", \"first_name\": \"Robin\"}").first)
        CurrentUser.update(app.component.teamState.api.getCurrentUser().blockingGet())

        // the shop loads its cart, which the stand-in refuses: the shop sign-in shows, greeting the user
        val activity = startOnLink("clubapp://SHOP")
        fun login() = (activity.supportFragmentManager.findFragmentByTag("shop_login") as? ShopLoginDialogFragment)?.dialog?.window?.decorView
            ?.let { bindings(it).filterIsInstance<ShopLoginFragmentBinding>().firstOrNull() }
        idleUntil { login()?.loginButton?.isShown == true }
        val dialog = login()!!
        assertTrue(texts(dialog.root).toString(), "Hi Robin! Sign in with your shop account to go on." in texts(dialog.root))

        // typed and signed in: the stand-in keeps the shop login, and the refused cart call runs again
        dialog.emailInput.setText("robin@example.org")
        dialog.passwordInput.setText("secret")
        tap(dialog.loginButton)
        val shop = ViewModelProvider(activity)[ShopViewModel::class.java]
        idleUntil { shop.cartState.value != null }
        assertEquals(200 to "{\"needSync\": false, \"login\": true}", call("GET", "shop/user_status"))
        assertTrue(shop.cartState.value!!.products.isNullOrEmpty())
    }
}

package se.velrivik.pitch

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.nav.args.ActionGlobalToChatsListFragment
import com.ajansnaber.goztepe.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.notification.NavigationNotificationHandler
import com.google.firebase.messaging.RemoteMessage
import se.velrivik.pitch.ui.activity.MainActivity
import java.net.URL
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.request.EmailSessionRequest
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.ProdConfig
import se.velrivik.pitch.utils.navigateWithDirections

/**
 * Signs the app in as the backend stand-in's OAuth user of the given code (made on first use): the
 * session repository stores its token, which the app's token interceptor reads.
 */
fun signInAsStandInUser(app: ForzaApplication, code: String): String {
    val token = Regex("\"token\": \"([^\"]+)\"")
        .find(URL("${ProdConfig.baseUrl}user/oauth/redirect/p?state=s&code=$code").readText())!!.groupValues[1]
    app.component.teamState.saveTokens(token)
    return token
}

/**
 * Signs the app in as a new confirmed user of its own (a new stand-in OAuth user whose sign-up, user/me, is completed, as
 * the registration does): only a confirmed user may vote or play, and the stand-in keeps a vote for good.
 */
fun signInAsNewConfirmedUser(app: ForzaApplication, name: String) {
    val token = signInAsStandInUser(app, "$name-" + java.util.UUID.randomUUID())
    (URL("${ProdConfig.baseUrl}user/me").openConnection() as java.net.HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true
        setRequestProperty("Authorization", "Bearer " + token)
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write("{\"username\": \"$name\"}".toByteArray()) }
        org.junit.Assert.assertEquals(200, responseCode)
    }
    CurrentUser.update(app.component.teamState.api.getCurrentUser().blockingGet())
}

/**
 * Signs the app in as a stand-in e-mail user: alex@example.org (user 1, who holds its cards and tickets), or
 * admin@example.org (user 2, the club's admin).
 */
@JvmOverloads
fun signInAsEmailUser(app: ForzaApplication, email: String = "alex@example.org"): ForzaApplication {
    val session = app.component.preferences.api.createEmailSession(EmailSessionRequest(email, "changeme")).blockingGet()
    app.component.teamState.saveTokens(session.token, session.refreshToken)
    // CurrentUser outlives a test (one sandbox runs them all): the user of an earlier test's start would stay
    CurrentUser.update(app.component.teamState.api.getCurrentUser().blockingGet())
    return app
}

/** Runs the main looper until done() holds, for at most thirty seconds. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}

/**
 * Taps the view as a finger does: a touch (down, then up) given to its window at the centre of the view's rectangle on
 * the screen, then the main looper runs. What lies on top there gets the touch, as on a device.
 */
fun tap(view: View) {
    val rect = Rect()
    org.junit.Assert.assertTrue("$view is shown with a size", view.isShown && view.getGlobalVisibleRect(rect) && !rect.isEmpty)
    val x = rect.exactCenterX(); val y = rect.exactCenterY()
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    org.robolectric.shadows.ShadowLooper.idleMainLooper()
}

/**
 * The view that find() gives, scrolled onto the screen whole, as a user scrolls down to it: while what lies above it
 * still grows (rows and pictures that come later), its parents are asked again, for at most thirty seconds.
 */
fun scrolledIntoView(find: () -> View?): View {
    val rect = Rect()
    idleUntil {
        val view = find()
        view != null && (view.getGlobalVisibleRect(rect) && rect.height() == view.height ||
            run { view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true); false })
    }
    return find()!!
}

/** A second of frames, as a device draws them: a pager slides as its frames are drawn (ViewPager.computeScroll). */
fun android.app.Activity.drawFrames() {
    val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
    repeat(60) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        window.decorView.draw(canvas)
    }
}

/** The texts of the view's text views, in layout order. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shown text view under the view whose text is text, if any. */
fun shownText(view: View?, text: String): TextView? = when {
    view is TextView && view.isShown && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
    else -> null
}

/** The data bindings whose roots are the view or its descendants, in layout order. */
fun bindings(view: View?): List<ViewDataBinding> =
    listOfNotNull(view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { bindings(group.getChildAt(it)) } } ?: emptyList())

/**
 * Taps the anchor (e.g. a comment row's more button) and picks the item from the popup menu it opens, a window of its
 * own; answers the ids the menu offered.
 */
fun pickFromPopupMenu(anchor: View, itemId: Int): List<Int> {
    anchor.performClick()
    idleUntil { popupMenuList(itemId) != null }
    val menu = popupMenuList(itemId)!!
    val offered = (0 until menu.adapter.count).map { (menu.adapter.getItem(it) as MenuItem).itemId }
    val index = offered.indexOf(itemId)
    menu.performItemClick(null, index, menu.adapter.getItemId(index))
    return offered
}

/** The newest window's list that offers the menu item (the popup menu's list). */
fun popupMenuList(itemId: Int): ListView? {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    return roots.reversed().firstNotNullOfOrNull { root -> listViews(root).firstOrNull { list ->
        (0 until (list.adapter?.count ?: 0)).any { (list.adapter.getItem(it) as? MenuItem)?.itemId == itemId } } }
}

private fun listViews(view: View): List<ListView> = when (view) {
    is ListView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { listViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** The screen the main graph shows: the primary fragment of the nav host that MainActivity keeps under the tag "main". */
fun FragmentActivity.shownScreen(): Fragment? =
    supportFragmentManager.findFragmentByTag("main")?.childFragmentManager?.primaryNavigationFragment

/**
 * Opens a screen (the chats list) over [screen] and leaves it by a back press, as a user does: [screen] stays on the back
 * stack and its view is made again. Returns once that view is there and [shown] holds.
 */
fun MainActivity.leaveAndComeBackTo(screen: Fragment, shown: () -> Boolean) {
    navController.navigateWithDirections(ActionGlobalToChatsListFragment(-1L))
    idleUntil { screen.view == null }
    onBackPressedDispatcher.onBackPressed()
    idleUntil { screen.view != null && shown() }
}

/** Starts MainActivity as the launcher does and runs the looper until it shows the feed and alsoUntil() holds. */
fun startOnTheFeed(alsoUntil: () -> Boolean = { true }): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleUntil { activity.navController.currentDestination?.id == R.id.feed && alsoUntil() }
    return activity
}

/** Starts MainActivity on the given link (e.g. clubapp://MATCH/1), as a tapped link opens it. */
fun startOnLink(link: String): MainActivity = Robolectric.buildActivity(
    MainActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(link))
).setup().get()

/** Starts MainActivity on the profile's link (clubapp://PROFILE), as a tapped link opens it. */
fun startOnTheProfile(): MainActivity = startOnLink("clubapp://PROFILE")

/** Starts MainActivity as a tap on the push notification of the given data opens it (NavigationNotificationHandler's intent). */
fun startFromNotification(data: Map<String, String>): MainActivity {
    val app = RuntimeEnvironment.getApplication() as ForzaApplication
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val handler = NavigationNotificationHandler(app)
    val intent = handler.createIntent(handler.createParams(RemoteMessage.Builder("club@fcm.googleapis.com").setData(data).build()))!!
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

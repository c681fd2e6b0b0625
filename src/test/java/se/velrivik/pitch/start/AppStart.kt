package se.velrivik.pitch.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The app's start (run by ./start, not by the tests): boots the application, starts MainActivity (with the
 * deep link in -Dapp.start.link as its data when one is given), lets it settle on the backend's answers,
 * then prints the shown screen and its view tree (class, id, text).
 */
@RunWith(ContentProvidersTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        System.getProperty("app.start.link")?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        val root = activity.window.decorView
        println("screen: " + activity.navController.currentDestination?.displayName)
        print(root, "")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println(indent + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}

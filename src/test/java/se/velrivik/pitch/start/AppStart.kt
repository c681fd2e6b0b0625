package se.velrivik.pitch.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The app's start (run by ./start, not by the tests): boots the application, starts MainActivity (with the
 * deep link in -Dapp.start.link as its data when one is given), lets it settle on the backend's answers,
 * then prints the shown screen and its view tree (class, id, text) and writes a PNG of it (-Dapp.start.png,
 * target/start.png unless given).
 */
@RunWith(ContentProvidersTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        System.getProperty("app.start.link")?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // until the splash has handed over (at most ten seconds), then two more seconds for the screen's data
        var settle = 40
        for (i in 0 until 200) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
            if (activity.navController.currentDestination?.id != com.ajansnaber.goztepe.R.id.splash && --settle == 0) break
        }
        val root = activity.window.decorView
        println("screen: " + activity.navController.currentDestination?.displayName)
        print(root, "")
        val png = File(System.getProperty("app.start.png")?.takeIf { it.isNotBlank() } ?: "target/start.png")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath}")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println(indent + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}

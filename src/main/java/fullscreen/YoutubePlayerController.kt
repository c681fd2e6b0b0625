package fullscreen

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Hides and shows the system bars of the window that holds the YouTube player. */
class YoutubePlayerController(window: Window, view: View) {
    val controller: WindowInsetsControllerCompat? = WindowCompat.getInsetsController(window, view)
}

package app.web

import androidx.fragment.app.Fragment
import se.velrivik.pitch.utils.openUrl

/**
 * Opens a web link of a screen in the app that handles it (the browser), through the
 * fragment's context.
 */
object UrlOpener {
    @JvmStatic
    fun open(fragment: Fragment, url: String) {
        fragment.requireContext().openUrl(url)
    }
}

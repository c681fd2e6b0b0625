/*
 * Typed navigation arguments read from a Bundle by fromBundle. id is required, while showKeyboard
 * falls back to false and apiVariant to null when absent.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemoteResourceFragmentArgs(
    val id: Long,
    val showKeyboard: Boolean,
    val apiVariant: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoteResourceFragmentArgs {
            // Sets the class loader before any read so that parcelled values in the Bundle can be
            // resolved with this app's classes.
            bundle.classLoader = RemoteResourceFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                // Only id has no default, so a Bundle without it cannot produce arguments at all.
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __showKeyboard : Boolean
            if (bundle.containsKey("showKeyboard")) {
                __showKeyboard = bundle.getBoolean("showKeyboard")
            } else {
                __showKeyboard = false
            }
            val __apiVariant : String?
            if (bundle.containsKey("apiVariant")) {
                // A key present with a null value also yields null, the same as an absent key.
                __apiVariant = bundle.getString("apiVariant")
            } else {
                __apiVariant  = null
            }
            return RemoteResourceFragmentArgs(__id, __showKeyboard, __apiVariant)
        }
    }
}

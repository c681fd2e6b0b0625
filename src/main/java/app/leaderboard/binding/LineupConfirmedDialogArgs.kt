/*
 * Holds the lineup-confirmed dialog's navigation argument, a position delta read from a Bundle
 * through fromBundle.
 */
package app.leaderboard.binding

import android.os.Bundle
import androidx.navigation.NavArgs

data class LineupConfirmedDialogArgs(val positionDelta: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LineupConfirmedDialogArgs {
            bundle.setClassLoader(LineupConfirmedDialogArgs::class.java.classLoader)
            // positionDelta has no default, so a Bundle without the key throws
            // IllegalArgumentException instead of giving zero.
            if (bundle.containsKey("positionDelta")) {
                val _positionDelta: Long = bundle.getLong("positionDelta")
                return LineupConfirmedDialogArgs(_positionDelta)
            }
            throw IllegalArgumentException("Required argument \"positionDelta\" is missing and does not have an android:defaultValue")
        }
    }

    override fun toString(): String {
        return "Starting11LineupConfirmedDialogFragmentArgs(positionDelta=$positionDelta)"
    }
}

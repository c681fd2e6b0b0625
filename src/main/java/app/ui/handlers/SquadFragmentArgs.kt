/*
 * Navigation arguments for the squad screen: a player id that defaults to -1 and an order name
 * that defaults to null, rebuilt from a Bundle by fromBundle.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SquadFragmentArgs(
        public val playerId: Long = -1,
        public val orderName: String? = null
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SquadFragmentArgs {
            bundle.classLoader = SquadFragmentArgs::class.java.classLoader
            val __playerId : Long
            // The key is checked with containsKey because getLong returns 0 for a missing key;
            // this way an absent key gives the declared default of -1.
            if (bundle.containsKey("playerId")) {
                __playerId = bundle.getLong("playerId")
            } else {
                __playerId = -1
            }
            val __orderName : String?
            if (bundle.containsKey("orderName")) {
                __orderName = bundle.getString("orderName")
            } else {
                __orderName = null
            }
            return SquadFragmentArgs(__playerId, __orderName)
        }
    }
}

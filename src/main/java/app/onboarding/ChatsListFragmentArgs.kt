/*
 * Navigation arguments holding an `actorId` of type Long, with -1 as the value when the bundle
 * lacks it.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatsListFragmentArgs(
    val actorId: Long = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatsListFragmentArgs {
            var _actorId : Long = -1
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ChatsListFragmentArgs::class.java.classLoader
            // Without the key, `_actorId` keeps -1, the same default as the constructor.
            if (bundle.containsKey("actorId")) {
                _actorId = bundle.getLong("actorId")
            }
            return ChatsListFragmentArgs(_actorId)
        }
    }
}

/*
 * Navigation arguments for the chat screen, holding one actor id.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

//Args required to open the chat fragment
data class ChatFragmentArgs(val actorId: Long = -1L) : NavArgs {

    override fun toString(): String = "SMAChatFragmentArgs(actorId=$actorId)"

    //Unwrap from bundle
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
            // A bundle without an actorId key yields -1, the same as the constructor default.
            return ChatFragmentArgs(bundle.getLong("actorId",-1L))
        }
    }
}

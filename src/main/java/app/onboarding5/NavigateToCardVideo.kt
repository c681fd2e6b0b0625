/*
 * Callback that gets the register chat's navigation controller and follows the
 * register-to-cardVideoRendering action. Its Unit argument is ignored.
 */
package app.onboarding5

import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class NavigateToCardVideo(private val fragment: RegisterChatFragment): (Unit) -> Unit  {
    override fun invoke(p1: Unit) {
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_register_to_cardVideoRendering)
    }
}

/*
 * Looks up the fragment's nav controller each time it is invoked and navigates with the
 * action_global_to_shop action id.
 */
package se.velrivik.pitch.ui.fragment.profile

import androidx.navigation.fragment.NavHostFragment
import com.ajansnaber.goztepe.R

/**
 * The profile's shop button: opens the shop.
 */
class ProfileCartResetAction(private val fragment: ProfileFragment) : () -> Unit {

    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_shop)
    }
}

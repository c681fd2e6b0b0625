/*
 * Positive-button action for a splash dialog. It makes the feed the navigation graph's start
 * destination, then opens ticket details with a null first argument and -1, and then dismisses the
 * dialog.
 */
package se.velrivik.pitch.ui.fragment

import androidx.navigation.fragment.NavHostFragment
import android.content.DialogInterface
import com.ajansnaber.goztepe.R
import app.nav.args.TicketDetailsAction
import se.velrivik.pitch.utils.navigateWithDirections

class SplashFragmentPositiveClick(private val splashFragment: SplashFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        NavHostFragment.findNavController(splashFragment).apply {
            graph.setStartDestination(R.id.feed)
            navigateWithDirections(
                    TicketDetailsAction(null, -1)
            )
            // The dialog is dismissed only after navigation has been requested.
            dialog.dismiss()
        }
    }
}

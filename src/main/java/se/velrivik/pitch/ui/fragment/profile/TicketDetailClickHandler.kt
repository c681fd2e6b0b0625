/*
 * Opens a tapped ticket. A display url goes to whatever app handles ACTION_VIEW. Otherwise the
 * in-app details screen receives the whole gifted purchase list and the tapped ticket's position,
 * and nothing happens if that list or its value is null.
 */
package se.velrivik.pitch.ui.fragment.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.profile.TicketDetailsAction
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel
import se.velrivik.pitch.utils.navigateWithDirections

class TicketDetailClickHandler(private val fragment: ProfileFragment) : (View, TicketDetailUiModel) -> Unit {

    override fun invoke(view: View, model: TicketDetailUiModel) {
        val displayUrl = model.displayUrl
        if (displayUrl != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(displayUrl))
            // startActivity throws ActivityNotFoundException when no installed app can handle the
            // url.
            fragment.requireContext().startActivity(intent)
        } else {
            // Without a display url the ticket is shown in the in-app details screen
            fragment.profileViewModel.giftedPurchases?.value?.let { tickets ->
                val models = tickets.toTypedArray()
                // indexOf compares with equals and gives -1 when the model is not in the list;
                // that value is passed on unchanged.
                val index = tickets.indexOf(model)
                fragment.findNavController().navigateWithDirections(TicketDetailsAction(models, index))
            }
        }
    }
}

/*
 * Opens the scanned-product screen for a chosen collect id. Its product, verification time and id
 * are handed over as navigation arguments, all read from the CollectId at the moment of the tap.
 */
package se.velrivik.pitch.ui.fragment.profile

import androidx.navigation.fragment.findNavController
import app.profile.ScannedProductAction
import se.velrivik.pitch.model.entities.response.collectid.CollectId
import se.velrivik.pitch.utils.navigateWithDirections

class CollectIdSelectionHandler(private val fragment: ProfileFragment) : (CollectId) -> Unit {

    override fun invoke(collectId: CollectId) {
        val navController = fragment.findNavController()
        navController.navigateWithDirections(
            ScannedProductAction(collectId.product, collectId.verifiedAt, collectId.id)
        )
    }
}

/*
 * Works as a click callback that opens the image details screen with a history entry's image list,
 * converted to an array, through the fragment's nav controller; entries whose image list is null
 * do nothing.
 */
package app.collectid

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistory
import se.velrivik.pitch.ui.fragment.collectid.CollectIdScannedFragment
import se.velrivik.pitch.utils.navigateWithDirections

class ImageListOpener(val fragment: CollectIdScannedFragment) : (CollectIdProductHistory) -> Unit {
    override fun invoke(p1: CollectIdProductHistory) {
        p1.imageList?.let {
            fragment.findNavController().navigateWithDirections(
                CollectIdProductHistoryFragmentDirections.imageDetailsAction(it.toTypedArray())
            )
        }
    }
}

/*
 * Opens the voucher screen for the tapped item with the VoucherItem as its only argument; the view
 * parameter is not read.
 */
package se.velrivik.pitch.ui.fragment.profile

import android.view.View
import androidx.navigation.fragment.findNavController
import app.profile.VoucherAction
import se.velrivik.pitch.model.entities.response.VoucherItem
import se.velrivik.pitch.utils.navigateWithDirections

class VoucherItemDetailClickHandler(private val fragment: ProfileFragment) : (View, VoucherItem) -> Unit {

    override fun invoke(view: View, item: VoucherItem) {
        fragment.findNavController().navigateWithDirections(VoucherAction(item))
    }
}

/*
 * Picker callback that stores a chosen month and year as the pending expiry on GssPaymentDetails,
 * publishes the resulting expiry text and closes the bottom sheet.
 */
package app.shop2

import app.address.GssPaymentDetails

class ShopAddressSelectedAction(
    private val viewModel: GssPaymentDetails,
    private val bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : Function2<Int, Int, Unit> {
    /**
     * Both fields are set before expiryText() is called, so the text is computed after the new
     * month and year are in place.
     */
    override fun invoke(month: Int, year: Int) {
        viewModel.pendingExpiryMonth = month
        viewModel.pendingExpiryYear = year
        viewModel.expiryInput.postValue(viewModel.expiryText())
        bottomSheetDialog.dismiss()
    }
}

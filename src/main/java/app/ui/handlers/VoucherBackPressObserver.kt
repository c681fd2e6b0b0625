/*
 * When the voucher flow reports done, it goes back and then clears the loading value. A false or
 * null result does nothing.
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.VoucherFragment

class VoucherBackPressObserver(
    val fragment : VoucherFragment
):(Boolean?) -> Unit{
    override fun invoke(isDone: Boolean?) {
        if (isDone == true) {
            fragment.requireActivity().onBackPressed()
            // postValue hands the null to the main thread, so observers see it after this call
            // returns.
            fragment.voucherViewModel.loading.postValue(null)
        }
    }
}

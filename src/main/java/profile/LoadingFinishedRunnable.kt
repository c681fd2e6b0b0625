/*
 * An Rx Action that posts true to the voucher view model's loading LiveData.
 */
package profile

class LoadingFinishedRunnable(private val viewModel: vouchers.VoucherViewModel) : io.reactivex.functions.Action {
    override fun run() {
        viewModel.loading.postValue(true)
    }
}

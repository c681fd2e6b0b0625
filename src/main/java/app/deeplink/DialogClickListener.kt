/*
 * Handles a dialog button by kind: kind 0 closes the document viewer, and any other kind deletes
 * the address being edited in ShopAddAddressFragment. The delete marks the view model as deleting
 * and calls the shop API on the io scheduler. It then hands errors and completion to separate
 * handlers on the main thread, and the subscription is kept through putDisposable.
 */
package app.deeplink

import android.content.DialogInterface
import app.address.AddressDeleteErrorHandler
import app.address.ClearDeleteStateAction
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment
import se.velrivik.pitch.utils.wrapClassName
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class DialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> (target as DocumentViewerActivity).finish()
            else -> {
                val viewModel = (target as ShopAddAddressFragment).viewModel
                // A null address is only logged, so isDeleting stays unchanged and no request is
                // sent.
                if (viewModel.address == null) {
                    viewModel.wrapClassName().e.log("Initial address cannot be null")
                } else {
                    // Because postValue is used, observers see the change later on the main thread
                    // rather than at once.
                    viewModel.isDeleting.postValue(true)
                    val apiHolder = viewModel.shopRepository
                    val id = viewModel.address!!.id
                    // delete on the io scheduler, deliver the result on the main thread
                    val request = apiHolder.api.deleteShopAddress(id).subscribeOn(Schedulers.io())
                    val scheduler = AndroidSchedulers.mainThread()
                    viewModel.putDisposable(
                            "delete_address",
                            request.observeOn(scheduler).subscribeBy(onError = AddressDeleteErrorHandler(viewModel), onComplete = ClearDeleteStateAction(viewModel))
                    )
                }
            }
        }
    }
}

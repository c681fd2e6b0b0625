package app.deeplink

import android.content.DialogInterface
import app.address.AddressDeleteErrorHandler
import app.address.ClearDeleteStateAction
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment
import se.velrivik.pitch.utils.wrapClassName

class DialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        // kind 0 expects a DocumentViewerActivity and any other kind a ShopAddAddressFragment. A
        // mismatched target throws ClassCastException.
        when (kind) {
            0 -> (target as DocumentViewerActivity).finish()
            else -> {
                val viewModel = (target as ShopAddAddressFragment).viewModel
                // Without an initial address nothing is deleted and loading is not raised. Only a
                // log entry is written.
                if (viewModel.initialAddress == null) {
                    wrapClassName(viewModel).e.log("Initial address cannot be null")
                } else {
                    // postValue also works off the main thread.
                    viewModel.loading.postValue(true)
                    val apiHolder = viewModel.apiHolder()
                    val id = viewModel.initialAddress!!.id
                    // delete on the io scheduler, deliver the result on the main thread
                    val request = apiHolder.api.deleteAddress(id).k(qx.a_2.c)
                    val scheduler = dw.a_2.a()
                    viewModel.addDisposable(
                            "delete_address",
                            px.a_2.d(kw.k_2(request, scheduler), AddressDeleteErrorHandler(viewModel), ClearDeleteStateAction(viewModel))
                    )
                }
            }
        }
    }
}

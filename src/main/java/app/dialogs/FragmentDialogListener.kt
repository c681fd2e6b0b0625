package app.dialogs

import android.content.DialogInterface
import app.address.AddressDeleteErrorHandler
import app.address.ClearDeleteStateAction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment

/**
 * The add-address screen's delete confirmation ([action] 1, the only one its binding gives): deletes the edited
 * address on the club API. Without an edited address nothing is deleted.
 */
class FragmentDialogListener(private val fragment: ShopAddAddressFragment, private val action: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel
        val address = viewModel.address ?: return
        viewModel.isDeleting.postValue(true)
        viewModel.putDisposable(
            "delete_address",
            viewModel.shopRepository.api.deleteShopAddress(address.id).subscribeOn(Schedulers.io())
                .subscribeBy(AddressDeleteErrorHandler(viewModel), ClearDeleteStateAction(viewModel))
        )
    }
}

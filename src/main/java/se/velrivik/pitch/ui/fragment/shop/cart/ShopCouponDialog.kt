/*
 * Shows a bottom-sheet dialog that fills a promo view model with the coupon passed in navigation
 * arguments and reacts to that model's success messages. onCreate sets the bottom-sheet style
 * before any view exists, and onBindingCreated subscribes CouponDialogResultAction before writing
 * the coupon text and its length into the model.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.fragment.navArgs
import app.shop2.ShopCouponDialogArgs
import com.ajansnaber.goztepe.R
import app.databinding.CouponDialogBinding
import app.livedata.single.SingleLiveEvent
import app.address.PromoViewModel
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import se.velrivik.pitch.utils.observeFragmentView

class ShopCouponDialog : BaseBindingBottomSheetFragment<CouponDialogBinding>(R.layout.view_dialog_shop_coupon) {

    override val instanceVariableId: Int = 61

    val cartViewModel by viewModels<PromoViewModel>()

    /**
     * Scoped to the host activity, so it outlives this dialog and is shared with that activity's
     * other fragments, unlike the per-dialog cartViewModel.
     */
    val couponViewModel by activityViewModels<CouponViewModel>()

    val args by navArgs<ShopCouponDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
        retainInstance = true
    }

    override fun onBindingCreated(binding: CouponDialogBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        observeFragmentView(cartViewModel.successMessage, this, CouponDialogResultAction(this))

        with(cartViewModel) {
            val currentCoupon = args.currentCoupon
            promoTextMutableLiveData.value = currentCoupon
            // postValue applies later on the main thread, after the synchronously set text; coupon
            // "ABC" posts 3.
            statusCode.postValue(currentCoupon.length)
        }
    }

    class CouponViewModel(app: Application) : AndroidViewModel(app) {
        val couponText = SingleLiveEvent<String>()
    }
}

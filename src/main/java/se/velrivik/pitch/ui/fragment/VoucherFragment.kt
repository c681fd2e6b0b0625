/*
 * Voucher screen with its own status and navigation bar colours and a non-light status bar. Once
 * the view exists, it observes the loading stream of the activity-scoped voucher view model
 * through VoucherBackPressObserver.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import androidx.databinding.ViewDataBinding
import app.ui.handlers.VoucherFragmentArgs
import app.ui.handlers.VoucherBackPressObserver
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import vouchers.VoucherViewModel

class VoucherFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_voucher) {

    val navArgs: VoucherFragmentArgs by navArgs()
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    val voucherViewModel: VoucherViewModel by activityViewModels()

    override val statusBarColor: Int = R.color.voucher_status_bar_bg
    override val navigationBarColor: Int = R.color.voucher_nav_bar_bg
    override val isLightStatusBar: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts after super.onViewCreated, so the base class setup has already run.
        observeFragmentView(
                voucherViewModel.loading,
                this,
                VoucherBackPressObserver(this)
        )
    }
}

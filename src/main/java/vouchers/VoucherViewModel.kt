package vouchers

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.BaseViewModel

/**
 * The vouchers' view model, shared by the activity's screens; the profile only holds it. The voucher screen's
 * binding marks the shown voucher used through the app's API and then sets [loading].
 */
class VoucherViewModel(app: Application) : BaseViewModel(app) {
    /** True once the shown voucher is done with (the voucher screen then closes); null while nothing is pending. */
    val loading = MutableLiveData<Boolean?>()
}

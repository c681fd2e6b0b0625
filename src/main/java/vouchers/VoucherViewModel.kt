package vouchers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/** The vouchers' view model, shared by the activity's screens; the profile only holds it. */
class VoucherViewModel(app: Application) : AndroidViewModel(app) {
    /** True once the shown voucher is done with (the voucher screen then closes); null while nothing is pending. */
    val loading = MutableLiveData<Boolean?>()
}

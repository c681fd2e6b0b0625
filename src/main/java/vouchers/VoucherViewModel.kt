package vouchers

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The vouchers' view model, shared by the activity's screens; the profile only holds it. */
class VoucherViewModel(app: Application) : AndroidViewModel(app)

package loyalty

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The loyalty card's view model, shared by the activity's screens; the profile only holds it. */
class LoyaltyViewModel(app: Application) : AndroidViewModel(app)

package app.ui.handlers

import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.ui.fragment.SingleStoryFragment

class SingleStoryStatusHandler(private val fragment: SingleStoryFragment) : (Int?) -> Unit {

    override fun invoke(status: Int?) {
        when (status) {
            // Only statuses 5 and 6 act. Any other value, including null, is ignored.
            6, 5 -> d0_2.h(fragment).r()
        }
    }

}

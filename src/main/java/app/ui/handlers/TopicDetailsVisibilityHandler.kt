package app.ui.handlers

import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class TopicDetailsVisibilityHandler(private val fragment: TopicDetailsFragment) : (Boolean) -> Unit {
    /**
     * Only true triggers the call. A false value does nothing.
     */
    override fun invoke(value: Boolean) {
        if (value) {
            d0_2.h(fragment).r()
        }
    }
}

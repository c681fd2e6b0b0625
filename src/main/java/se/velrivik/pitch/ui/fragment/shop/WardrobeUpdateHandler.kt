package se.velrivik.pitch.ui.fragment.shop

import com.google.android.gms.internal.cast.d0_2

class WardrobeUpdateHandler(private val fragment: MyWardrobeFragment) : (Any) -> Unit {
    /**
     * Ignores its argument and runs the same call for every value it receives.
     */
    override operator fun invoke(obj: Any) {
        d0_2.h(fragment).r()
    }
}

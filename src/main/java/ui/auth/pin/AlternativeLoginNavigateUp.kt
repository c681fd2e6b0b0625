package ui.auth.pin

import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment

/**
 * Callback that navigates up from the fragment when invoked.
 */
class AlternativeLoginNavigateUp(private val
        fragment: AlternativeLoginFragment) : () -> Unit {

    override fun invoke() {
        d0_2.h(fragment).navigateUp()
    }
}

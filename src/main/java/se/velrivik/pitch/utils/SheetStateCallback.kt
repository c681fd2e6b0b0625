package se.velrivik.pitch.utils

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Calls [callback] each time the observed bottom sheet comes to rest collapsed. */
class SheetStateCallback(private val callback: () -> Unit) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (value == BottomSheetBehavior.STATE_COLLAPSED) callback()
    }
}

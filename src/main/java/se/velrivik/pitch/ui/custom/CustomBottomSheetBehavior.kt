package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.utils.BottomSheetSlideBridge

/**
 * A bottom sheet behavior (also from app:layout_behavior) that holds one slide bridge, so every
 * screen that follows this sheet's state and slide shares the same streams.
 */
class CustomBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    val slideBridge: BottomSheetSlideBridge by lazy { BottomSheetSlideBridge(this) }
}

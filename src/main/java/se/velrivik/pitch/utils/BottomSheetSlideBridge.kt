package se.velrivik.pitch.utils

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.billing.ResponseMapper
import app.paging.SwitchMapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import kotlin.math.max
import kotlin.math.min

/**
 * Feeds bottom-sheet slide offsets and state changes from the callback into subjects that are also
 * exposed as LiveData.
 */
class BottomSheetSlideBridge(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    val stateSubject: rx.a<Int>
    val stateFlow: ObservableLiveData<Int>
    val slideOffsetSubject: rx.a<Float>
    val slideOffsetFlow: ObservableLiveData<Float>
    val initialState: Int

    init {
        behavior.s(this)
    }

    private val slideInput = AccelerateInterpolator(1.0f)
    private val slideOutput = DecelerateInterpolator(1.0f)

    init {
        // Maps offsets 0..F onto 0..1 and caps at 1 above F. With F = 0.5, offset 0.25 gives 1 -
        // 0.25 / 0.5 = 0.5.
        val composeSlide: (Float) -> Float = { slideOffset ->
            1.0f - (behavior.F - min(slideOffset, behavior.F)) / behavior.F
        }
        val state = behavior.L
        // initialState keeps the state read at construction time, before any callback arrives.
        initialState = state
        stateSubject = rx.a.G(state)
        stateFlow = stateSubject.asLiveData()
        slideOffsetSubject = rx.a()
        val slideSubject = ow.b0(slideOffsetSubject, ResponseMapper(11, composeSlide)).l()
        // Stays 0 up to F, then rescales F..1 onto 0..1. With F = 0.5, offset 0.75 gives 0.25 /
        // 0.5 = 0.5.
        val extraSlide: (Float) -> Float = { slideOffset ->
            max(0f, slideOffset - behavior.F) / (1 - behavior.F)
        }
        val extraSlideSubject = ow.b0(slideOffsetSubject, SwitchMapper(11, extraSlide)).l()
        slideOffsetFlow = slideOffsetSubject.asLiveData()
        slideSubject.asLiveData()
        extraSlideSubject.asLiveData()
    }

    override fun onSlide(view: View, slideOffset: Float) {
        slideOffsetSubject.d(slideOffset)
    }

    override fun c(newState: Int, view: View) {
        stateSubject.d(newState)
    }

    val customBehavior : CustomBottomSheetBehavior<*>?
        get() =
            if (behavior is CustomBottomSheetBehavior<*>) behavior else null
}

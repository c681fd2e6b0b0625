/*
 * Turns a bottom sheet's callbacks into RxJava streams by registering itself on the behavior:
 * every new state goes into stateSubject and every slide offset into slideOffsetSubject, each
 * wrapped for observers through createWithOptionalOwner. stateSubject starts with the behavior's
 * state at construction, while slideOffsetSubject holds nothing until the first onSlide. Two
 * derived streams rescale the offset around the half-expanded ratio.
 */
package se.velrivik.pitch.utils

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import kotlin.math.max
import kotlin.math.min

class BottomSheetSlideBridge(val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    val stateSubject: BehaviorSubject<Int>
    val stateFlow: ObservableLiveData<Int>
    val slideOffsetSubject: BehaviorSubject<Float>
    val slideOffsetFlow: ObservableLiveData<Float>
    val initialState: Int

    init {
        behavior.addBottomSheetCallback(this)
    }

    /** The behavior this bridge follows. */
    fun getCustomBehavior(): BottomSheetBehavior<*>? = behavior

    private val slideInput = AccelerateInterpolator(1.0f)
    private val slideOutput = DecelerateInterpolator(1.0f)

    init {
        // Rescales offsets from 0 up to halfExpandedRatio onto 0..1 and clamps anything above it:
        // with ratio 0.5, offset 0.25 gives 1 - 0.25/0.5 = 0.5, and 0.8 gives 1.
        val composeSlide: (Float) -> Float = { slideOffset ->
            1.0f - (behavior.halfExpandedRatio - min(slideOffset, behavior.halfExpandedRatio)) / behavior.halfExpandedRatio
        }
        val state = behavior.state
        initialState = state
        stateSubject = BehaviorSubject.createDefault(state)
        stateFlow = stateSubject.createWithOptionalOwner()
        slideOffsetSubject = BehaviorSubject.create()
        // distinctUntilChanged drops repeats, so a run of offsets above the ratio, which all map
        // to 1, emits 1 only once.
        val slideSubject = slideOffsetSubject.map(composeSlide).distinctUntilChanged()
        // Covers only the part above the half-expanded point: with ratio 0.5, offset 0.75 gives
        // 0.25/0.5 = 0.5, and any offset at or below the ratio gives 0.
        val extraSlide: (Float) -> Float = { slideOffset ->
            max(0f, slideOffset - behavior.halfExpandedRatio) / (1 - behavior.halfExpandedRatio)
        }
        val extraSlideSubject = slideOffsetSubject.map(extraSlide).distinctUntilChanged()
        slideOffsetFlow = slideOffsetSubject.createWithOptionalOwner()
        slideSubject.createWithOptionalOwner()
        extraSlideSubject.createWithOptionalOwner()
    }

    override fun onSlide(view: View, slideOffset: Float) {
        slideOffsetSubject.onNext(slideOffset)
    }

    override fun onStateChanged(view: View, newState: Int) {
        stateSubject.onNext(newState)
    }

    /**
     * Null unless the behavior is a CustomBottomSheetBehavior.
     */
    val customBehavior : CustomBottomSheetBehavior<*>?
        get() =
            if (behavior is CustomBottomSheetBehavior<*>) behavior else null
}

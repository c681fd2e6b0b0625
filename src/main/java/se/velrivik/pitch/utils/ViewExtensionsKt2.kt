/*
 * Helpers for view animations, padding, player attachment, bottom-sheet observation, wheel-picker
 * tuning and RecyclerView relayout. Each acts on its receiver view on its own. The player helper
 * reuses an existing ExoPlayer or creates one tied to the lifecycle. The RecyclerView helpers
 * register a global-layout listener before forcing a layout pass.
 */
package se.velrivik.pitch.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.exoplayer2.ExoPlayer
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior

/**
 * Offsets shrink from 25 to 6 pixels and end at 0, so the view settles where it started.
 */
fun createShakeAnimator(view: View, duration: Long) = ObjectAnimator.ofFloat(
    view, "translationX",
    0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
).setDuration(duration)

fun View.fadeOutAndMove(toY: Float) = animate()
    .alpha(0f)
    .translationY(toY)

/**
 * Resets state first so that a half-finished fade restarts cleanly from fromY at zero alpha.
 */
fun View.showAndFadeIn(fromY: Float): ViewPropertyAnimator {
    clearAnimation()
    visibility = View.VISIBLE
    translationY = fromY
    alpha = 0f
    return animate()
        .alpha(1f)
        .translationY(0f)
}

/**
 * A null bottomPadding keeps the current bottom padding, and the other sides are unchanged.
 */
fun ViewGroup.setBottomPadding(bottomPadding: Int?) = setPadding(
    paddingLeft, paddingTop, paddingRight, bottomPadding ?: paddingBottom
)

fun PlayerView.attachPlayer(
    lifecycleOwner: LifecycleOwner,
    resizeMode: Int? = null,
    withAdsLoader: AdsLoader? = null
): ExoPlayer {
    when {
        resizeMode != null -> this.resizeMode = resizeMode
    }
    val factory = ExoPlayerFactory(this)
    // An ExoPlayer that is already set is returned as is, so the observer and ads loader are wired
    // only on the first attach.
    return (player as? ExoPlayer)
        ?: factory().apply {
            player = this
            lifecycleOwner.lifecycle.addObserver(PlayerLifecycleObserver(this, this@attachPlayer))
            withAdsLoader?.setPlayer(this)
        }
}

fun ConstraintLayout.observeBottomSheet(sheetParent: Fragment, callback: () -> Unit) {
    val bsb = BottomSheetBehavior.from(this).run { (this as? CustomBottomSheetBehavior<*>)?.slideBridge ?: BottomSheetSlideBridge(this) }
    bsb.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    val slideCallback = SheetStateCallback(callback)
    val slideMinimum = SlideThresholdCallback(0.2f, bsb, callback)
    bsb.stateFlow.observe(sheetParent, slideCallback)
    bsb.slideOffsetFlow.observe(sheetParent, slideMinimum)
}

fun WheelPicker.tuneWheelPicker() {
    setMinFlingY(minFlingY * 50)
    setMinimumVelocity(minimumVelocity * 7)
    // The maximum is derived from the already raised minimum velocity
    setMaximumVelocity(minimumVelocity * 3)
}

fun RecyclerView.relayoutWhenLaidOut() {

    viewTreeObserver.run {
        addOnGlobalLayoutListener(GlobalLayoutListener(1, this, this@relayoutWhenLaidOut))
    }

    // The forced pass lets the listener fire even if no layout was pending.
    requestLayout()
}

fun RecyclerView.relayoutOnStop() {
    viewTreeObserver.run {
        addOnGlobalLayoutListener(OnLayoutStopListener(this, this@relayoutOnStop, -1, DefaultOnStop))
    }

    requestLayout()
}

/*
 * Installs a loaded result on a like button. If the button's drawable holds a different result, it
 * resets the drawable's animator state, builds a root layer sized from the result, sets the frame
 * range, runs queued tasks and sets the drawable on the image view again. Afterwards it always
 * picks the layer type, shows the button, applies the icon transformer and requests layout.
 */
package app.dialog.bottomsheet

import android.os.Build
import android.view.View
import android.widget.ImageView
import se.velrivik.pitch.ui.custom.LikeButton
import java.util.ArrayList
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

class LikeAnimationResultListener(
    private val likeButton: LikeButton
) : b7.k_2<b7.a_2> {

    override fun onResult(result: b7.a_2?) {
        // A null result throws here.
        val composition = result as b7.a_2

        likeButton.run {
            this.composition = composition
            drawable.run lottieDrawable@{
                // Routes invalidations of the drawable to the button.
                callback = likeButton
                // The reset runs only for a new result; passing the same result again skips
                // straight to the layer type step.
                if (c != composition) {
                    m = false
                    val lottieValueAnimator = d
                    if (lottieValueAnimator.l) {
                        lottieValueAnimator.cancel()
                    }
                    c = null
                    j = null
                    h = null
                    lottieValueAnimator.k = null
                    // Wide bounds of about ±2^31 let the max and min below fall back to the
                    // result's own values.
                    lottieValueAnimator.i = -2.14748365E9f
                    lottieValueAnimator.j = 2.14748365E9f
                    invalidateSelf()
                    c = composition
                    val layer = j7.e_2(
                        Collections.emptyList(), composition, "__container", -1L,
                        j7.e_2.a_2.PRE_COMP, -1L, null, Collections.emptyList(),
                        h7.k_2(), 0, 0, 0, 0f,
                        0f, composition.i.width(), composition.i.height(), null, null,
                        Collections.emptyList(), j7.e_2.b_2.NONE, null, false
                    )

                    j = j7.c_2(
                        this@lottieDrawable, layer,
                        c.h, c
                    )
                    // Always true here because k was cleared above. With the wide bounds, results
                    // with j = 0 and k = 60 give the range (0, 60).
                    val hadNoComposition = lottieValueAnimator.k == null
                    lottieValueAnimator.k = composition
                    if (hadNoComposition) {
                        lottieValueAnimator.i(
                            max(lottieValueAnimator.i, composition.j).toInt(), min(
                                lottieValueAnimator.j, composition.k
                            ).toInt()
                        )
                    } else {
                        lottieValueAnimator.i(composition.j.toInt(), composition.k.toInt())
                    }
                    val frame = lottieValueAnimator.g
                    lottieValueAnimator.g = 0f
                    lottieValueAnimator.h(frame.toInt())
                    lottieValueAnimator.b()
                    c(lottieValueAnimator.animatedFraction)
                    e = e
                    d()
                    d()
                    // Run the tasks queued until a composition was available
                    val lazyCompositionTasks = g
                    // Tasks run from a copy; tasks queued while the loop runs are dropped by the
                    // clear below.
                    val iterator = ArrayList(lazyCompositionTasks).iterator()
                    while (iterator.hasNext()) {
                        iterator.next().run()
                        iterator.remove()
                    }
                    lazyCompositionTasks.clear()
                    composition.a.a = false
                    (callback as? ImageView)?.run {
                        // Clearing first makes ImageView accept the same drawable again and
                        // re-measure it, since setting an identical drawable is ignored.
                        setImageDrawable(null)
                        setImageDrawable(this@lottieDrawable)
                    }
                }
            }

            // && binds tighter than ||. For example, n = 5 selects software on any API, and m set
            // on API 28 selects hardware when n ≤ 4.
            val layerType = if (composition.m && Build.VERSION.SDK_INT < 28 || composition.n > 4) {
                View.LAYER_TYPE_SOFTWARE
            } else {
                View.LAYER_TYPE_HARDWARE
            }
            // Skips setLayerType when the type is unchanged.
            if (layerType != this.layerType) {
                setLayerType(layerType, null)
            }

            show()
            iconTransformer?.transform(context, drawable)
            requestLayout()
        }
    }
}

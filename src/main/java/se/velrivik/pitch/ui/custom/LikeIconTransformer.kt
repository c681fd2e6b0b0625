/*
 * Recolours a Lottie like-icon by adding value callbacks on named layer paths. Each pair holds a
 * dotted layer path and a colour resource. transform resolves the colour and adds a COLOR callback
 * that matches the path and everything below it. It also adds an OPACITY callback taken from the
 * colour's alpha byte, unless that byte is exactly 100. Light and Dark give the same eight paths,
 * and only the stroke and outline colours differ between them.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.ajansnaber.goztepe.R
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback

open class LikeIconTransformer(private vararg val paths: Pair<String, Int>) : LikeButton.IconTransformer {

    override fun transform(context: Context, drawable: LottieDrawable) {
        paths.forEach { (path, color) ->
            val finalColor = ContextCompat.getColor(context, color)

            // Opacity is only overridden when the alpha of the colour is not 100
            if ((finalColor shr 24 and 0xff) != 100) {
                // The alpha byte ranges from 0 to 255. An opaque colour gives 255, which is not
                // 100, so for it this callback is added and reports 255. Each dot splits the path
                // into one key, and the trailing "**" matches all nested content.
                val filter = KeyPath(*path.split('.').toTypedArray(), "**")
                drawable.addValueCallback(filter, LottieProperty.OPACITY, SimpleLottieValueCallback<Int> { finalColor shr 24 and 0xff })
            }

            val filter = KeyPath(*path.split('.').toTypedArray(), "**")
            // Added for every pair, whatever the alpha, and always returns the resolved ARGB
            // value.
            drawable.addValueCallback(filter, LottieProperty.COLOR, SimpleLottieValueCallback<Int> { finalColor })
        }
    }


    /**
     * The fill colours are the same as in Dark. Only the unselected stroke and the two outline
     * colours use the light variants.
     */
    class Light : LikeIconTransformer(
            "left line color start.left line color start" to R.color.heart_unselected_stroke_light,
            "left fill color start.left fill color start" to R.color.transparent,
            "left line color end.left line color end" to R.color.heart_1_outline_light,
            "left fill color end.left fill color end" to R.color.heart_1,

            "right line color start.right line color start" to R.color.heart_unselected_stroke_light,
            "right fill color start.right fill color start" to R.color.transparent,
            "right line color end.right line color end" to R.color.heart_2_outline_light,
            "right fill color end.right fill color end" to R.color.heart_2
    )

    class Dark : LikeIconTransformer(
            "left line color start.left line color start" to R.color.heart_unselected_stroke_dark,
            "left fill color start.left fill color start" to R.color.transparent,
            "left line color end.left line color end" to R.color.heart_1_outline_dark,
            "left fill color end.left fill color end" to R.color.heart_1,

            "right line color start.right line color start" to R.color.heart_unselected_stroke_dark,
            "right fill color start.right fill color start" to R.color.transparent,
            "right line color end.right line color end" to R.color.heart_2_outline_dark,
            "right fill color end.right fill color end" to R.color.heart_2
    )
}

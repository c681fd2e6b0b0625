/*
 * Hosts one full-size image view in a shimmer layout; a URL load shows the shimmer until Picasso
 * reports success or error, while a resource or empty URL hides it at once.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/** An image that shimmers while it loads; the shimmer stops once an image is set or has failed. */
class ShimmerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ShimmerFrameLayout(context, attrs) {

    private val imageView = AppCompatImageView(context).also {
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setResource(resId: Int) {
        imageView.setImageResource(resId)
        hideShimmer()
    }

    fun setImageUrl(url: String?) {
        // A null or blank URL clears any earlier image instead of loading one.
        if (url.isNullOrBlank()) {
            imageView.setImageDrawable(null)
            hideShimmer()
            return
        }
        // Passing true also starts the shimmer animation, not just shows it.
        showShimmer(true)
        Picasso.get().load(url).into(imageView, object : Callback {
            override fun onSuccess() = hideShimmer()
            override fun onError(e: Exception?) = hideShimmer()
        })
    }
}

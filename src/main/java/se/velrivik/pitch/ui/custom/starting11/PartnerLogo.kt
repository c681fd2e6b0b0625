/*
 * Image view holding a BannerViewModel and its own URL observer, which it detaches from the banner
 * URL on window detach.
 */
package se.velrivik.pitch.ui.custom.starting11

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import com.google.android.material.imageview.ShapeableImageView
import app.lineup2.PartnerLogoUrlObserver
import starting11.BannerViewModel

class PartnerLogo(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ShapeableImageView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)

    private companion object {
        const val DEFAULT_VALUE = 0
    }

    var viewModel: BannerViewModel? = null
    /**
     * Created once per view, so registering this instance lets onDetachedFromWindow remove it.
     */
    val observer: Observer<String> = PartnerLogoUrlObserver(this)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.starting11BannerUrl?.removeObserver(observer)
    }
}

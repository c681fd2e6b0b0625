/*
 * A horizontal row of ProgressBar segments that share the width equally. The attributes pick the
 * factory, a layout resource if one is given or else a default AppCompat bar, and then the first
 * segment count. setSegmentsCount rebuilds every segment with the current factory, and onViewAdded
 * rejects any child that is not a ProgressBar.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.appcompat.R

class SegmentedProgressBar(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Read only by setSegmentsCount. Changing it affects segments built later, not the ones
     * already shown.
     */
    var progressBarFactory: ProgressBarFactory

    private var segmentsCount = 0

    init {
        orientation = HORIZONTAL
        if (attrs != null) {
            // Styleable index 0 holds the progress bar layout, and index 1 holds the segment
            // count.
            val typedArray = context.obtainStyledAttributes(attrs, com.ajansnaber.goztepe.R.styleable.SegmentedProgressBar)
            val progressBarResId = typedArray.getResourceId(0, 0)
            progressBarFactory = if (progressBarResId != 0) {
                ResourceProgressBarFactory(progressBarResId)
            } else {
                DefaultProgressBarFactory()
            }
            // Runs after the factory is chosen, so the first segments already use a layout given
            // in XML.
            setSegmentsCount(typedArray.getInteger(1, 0))
            typedArray.recycle()
        } else {
            progressBarFactory = DefaultProgressBarFactory()
        }
    }

    fun getSegmentsCount(): Int {
        return segmentsCount
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // The check runs after super, so the child is already attached when the exception is
        // thrown.
        if (child !is ProgressBar) {
            throw IllegalArgumentException("$child is not supported")
        }
    }

    fun setSegmentsCount(count: Int) {
        this.segmentsCount = count
        // Old segments are dropped first. A count of zero or less leaves the row empty.
        removeAllViews()

        // Every segment gets an equal share of the width
        for (i in 0 until count) {
            val progressBar = progressBarFactory.createProgressBar(this)
            // Params from an inflated layout are kept, so its margins survive. Only the width and
            // weight are replaced.
            val params = progressBar.layoutParams as? LayoutParams
                    ?: LayoutParams(0, LayoutParams.WRAP_CONTENT)
            params.width = 0
            params.weight = 1f
            addView(progressBar, params)
        }
    }

    interface ProgressBarFactory {
        fun createProgressBar(parent: SegmentedProgressBar): ProgressBar
    }

    class DefaultProgressBarFactory : ProgressBarFactory {
        override fun createProgressBar(parent: SegmentedProgressBar): ProgressBar {
            // Built in code with AppCompat's horizontal progress bar style and no XML attributes.
            return ProgressBar(parent.context, null, 0, R.style.Widget_AppCompat_ProgressBar_Horizontal)
        }
    }

    class ResourceProgressBarFactory(@LayoutRes private val layoutResId: Int) : ProgressBarFactory {
        override fun createProgressBar(parent: SegmentedProgressBar): ProgressBar {
            // The parent supplies the layout params, but the view is not attached here. A root
            // that is not a ProgressBar makes the cast throw.
            return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false) as ProgressBar
        }
    }
}

/*
 * Binds a match outcome of type Wdl to a status image and a text label inside a frame. setVariable
 * stores the outcome and marks bit 1, and invalidateAll marks bit 2. executeBindings redraws both
 * views whenever either bit is set. The three child views come from mapBindings in the
 * constructor, which must run before the first rebind.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding2.TextViewBindings
import app.events.Wdl
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.setImageDrawableOrColor

class MatchResultItemBinding(view: View, component: DataBindingComponent?) : FrameLayoutBinding2(view, 0, component) {

    /**
     * Bit 1 means a new outcome was set and bit 2 means a full refresh. The constructor's
     * invalidateAll replaces the starting -1 with 2, so the first pass draws both views.
     */
    var dirtyFlags = -1L
    val container2: FrameLayout
    val image: ImageView
    val text: TextView


    init {
        val bindings = ViewDataBinding.mapBindings(component, view, 3, null, null)
        container2 = bindings[0] as FrameLayout
        container2.tag = null
        image = bindings[1] as ImageView
        image.tag = null
        text = bindings[2] as TextView
        text.tag = null

        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are read and cleared under the lock, so a bit marked while this pass runs is kept
        // for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val wdl = container as Wdl?

        var statusDrawable = 0
        var resultText: String? = null
        if (dirtyFlags and 3L != 0L) {
            // Only WIN and LOSE get their own background; DRAW and a null outcome both get the
            // draw background.
            statusDrawable = when (wdl) {
                Wdl.WIN -> R.drawable.ic_bg_match_result_status_w
                Wdl.LOSE -> R.drawable.ic_bg_match_result_status_l
                else -> {
                    R.drawable.ic_bg_match_result_status_d
                }
            }
            val context = root.context
            resultText = when (wdl) {
                Wdl.WIN -> context.getString(R.string.match_result_win)
                Wdl.LOSE -> context.getString(R.string.match_result_lose)
                Wdl.DRAW -> context.getString(R.string.match_result_draw)
                else -> wdl.toString()
            }
        }
        // Mask 3 covers both bit 1 and bit 2, so a new outcome and a full refresh redraw the same
        // two views.
        if (dirtyFlags and 3L != 0L) {
            this.image.setImageDrawableOrColor(statusDrawable)
            TextViewBindings.setTextIfChanged(this.text, resultText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(index: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        // Id 110 is the only variable this binding accepts; any other id returns false so the
        // caller knows it was not used.
        110 -> {
            this.container = variable as Wdl?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            this.notifyPropertyChanged(110)
            requestRebind()
            true
        }
        else -> {
            false
        }
    }
}

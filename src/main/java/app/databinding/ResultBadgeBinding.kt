/*
 * Maps the inherited result text to a badge. The text is lower-cased and turned into a localized
 * win, lose or draw label plus a matching status drawable, which go to resultText and resultIcon.
 * setVariable stores the text and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock, and only updates the views when either bit is set.
 */
package app.databinding

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R
import app.binding2.TextViewBindings
import se.velrivik.pitch.utils.*
import java.util.Locale

class ResultBadgeBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    _bindings: Array<Any?>
) : ShortTextBinding(root, component) {

    /**
     * mapBindings is asked for three views, which the init block reads back by index 0 to 2 as the
     * frame, the icon and the text.
     */
    constructor(root: View, component: DataBindingComponent?) : this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null))

    /**
     * Starts with every bit set; the init block's invalidateAll then narrows it to 0x2, so the
     * first rebind still counts as dirty.
     */
    var mDirtyFlags: Long = -1
    val frameLayout: FrameLayout
    val resultIcon: ImageView
    val resultText: TextView

    init {
        frameLayout = _bindings[0] as FrameLayout
        frameLayout.setTag(null)
        resultIcon = _bindings[1] as ImageView
        resultIcon.setTag(null)
        resultText = _bindings[2] as TextView
        resultText.setTag(null)
        // Tagging the root with this binding lets the root view be mapped back to it.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized( this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val text: String?
        text = this.text
        var resultIconRes: Int? = null
        val resultTextString: String?
        var lowerCase: String?
        if (dirtyFlags and 0x3L != 0.toLong()) {
            val context: Context
            context = root.getContext()
            if (text != null) {
                lowerCase = text.lowercase(Locale.getDefault())
            } else {
                lowerCase = null
            }
            resultTextString = when (lowerCase) {
                "d" -> context.getString(R.string.match_result_draw)
                "l" -> context.getString(R.string.match_result_lose)
                "w" -> context.getString(R.string.match_result_win)
                else -> text ?: ""
            }
            if (text != null) {
                lowerCase = text.lowercase(Locale.getDefault())
            } else {
                lowerCase = null
            }
            // Only w and l have their own drawables; every other value, draw included, falls back
            // to the d drawable.
            resultIconRes = when (lowerCase) {
                "w" -> R.drawable.ic_bg_match_result_status_w
                "l" -> R.drawable.ic_bg_match_result_status_l
                else -> R.drawable.ic_bg_match_result_status_d
            }
        } else {
            resultTextString = null
        }
        if (dirtyFlags and 0x3L != 0.toLong()) {
            this.resultIcon.setImageDrawableOrColor(resultIconRes)
            TextViewBindings.setTextIfChanged(this.resultText, resultTextString)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized( this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized( this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // The badge observes no fields, so no change notification ever marks it dirty.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 110 is the binding id of the text variable
        if (110 == variableId) {
            text = variable
                as String?
            synchronized( this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            // Notifies listeners of property 110 and schedules executeBindings; the views change
            // on that later pass, not in this call.
            notifyPropertyChanged(110)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

}

/*
 * Binds one match statistic row: a label, two values formatted by a MatchStatType, a
 * MatchStatProgressItem that drives a progress bar, and the visibility of the icon, texts and
 * card. Each setter stores its variable, ORs one dirty bit (label 1, stat type 2, item 4, values
 * 8) and requests a rebind, while invalidateAll sets 16. executeBindings takes the bits and
 * recomputes only the outputs whose mask they hit. Along the way it adds the derived bit 0x20 or
 * 0x40 to record whether the values are usable.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding2.TextViewBindings
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.statssdk.MatchStatProgressItem
import se.velrivik.pitch.model.entities.statssdk.MatchStatType
import se.velrivik.pitch.utils.setGoneState

class MatchStatProgressBinding2 private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : MatchStatProgressBinding(bindingComponent,
    root, bindings[1] as AppCompatTextView, bindings[3] as AppCompatTextView, bindings[2] as AppCompatTextView, bindings[4] as CardView
) {

    var dirtyFlags: Long

    val iconView: AppCompatImageView
    val progressBar: ProgressBar

    init {
        // Replaced by the single bit 16 in invalidateAll, which lies in every mask below, so the
        // first pass sets every view.
        this.dirtyFlags = -1L

        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar = bindings[5] as ProgressBar
        this.progressBar.setTag(null)
        this.iconView = bindings[6] as AppCompatImageView
        this.iconView.setTag(null)
        this.titleText.setTag(null)
        this.valueText.setTag(null)
        this.subtitleText.setTag(null)
        this.cardView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,
        view, 7, null as ViewDataBinding.IncludedLayouts?, null))

    override fun executeBindings() {
        var dirtyFlags: Long

        var invalidValues = false
        var progress = false
        var homeValue: String? = null
        var awayValue: String? = null
        synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L }
        val label = this.label
        val viewModelStatType = this.statType
        val model = this.progressItem
        val values = this.progressValues

        // 0x1e covers stat type, item, values and full rebind; a label change alone (bit 1) skips
        // all derived values.
        if (dirtyFlags and 0x1eL != 0L) {
            if (dirtyFlags and 0x1cL != 0L) {
                // Values count as set unless one of the first two is zero.
                var bothValuesSet = false
                if (values != null) {
                    // Beyond a zero element, a null list also counts as unset, while a null
                    // element does not, so [3, null] stays set.
                    val first = values[0]
                    if (first == null || first != 0) {
                        val second = values[1]
                        bothValuesSet = second == null || second != 0
                    }
                }
                invalidValues = !bothValuesSet
                // Bit 0x40 marks unusable values and 0x20 usable ones; only 0x20 lets the item's
                // own validity be checked below.
                dirtyFlags = if (invalidValues) { dirtyFlags or 0x40L } else { dirtyFlags or 0x20L }
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val valueAway = if (values != null) values[1] else null
                val valueHome = if (values != null) values[0] else null
                // safeUnbox turns a null element into 0, so asText always receives an Int; without
                // a stat type both strings stay null and the texts are cleared.
                val away = ViewDataBinding.safeUnbox(valueAway)
                val home = ViewDataBinding.safeUnbox(valueHome)
                if (viewModelStatType != null) {
                    awayValue = viewModelStatType.asText(away)
                    homeValue = viewModelStatType.asText(home)
                }
            }
        }
        // True when the values are usable but the item is null or its isValid is false.
        val itemInvalid = if (dirtyFlags and 0x20L != 0L) {
            !(if (model != null) model.isValid else false)
        } else {
            false
        }
        if (dirtyFlags and 0x1cL != 0L) {
            // The card's gone flag is true when either the values or the item are unusable. For
            // example, values [3, 5] with an invalid item give true, and values [0, 5] give true
            // without the item being read.
            progress = if (!invalidValues) itemInvalid else true
        }
        if (dirtyFlags and 0x14L != 0L) {
            if (model != null) {
                val value = model.value
                if (value != null) {
                    // Value and max are applied only when non-null, so a null field leaves the
                    // bar's previous setting; both are truncated with toInt.
                    this.progressBar.progress = value.toInt()
                }
            }
            if (model != null) {
                val max = model.max
                if (max != null) {
                    this.progressBar.max = max.toInt()
                }
            }
        }
        if (dirtyFlags and 0x18L != 0L) {
            // Icon and texts share one gone flag driven by the values alone, independent of the
            // item.
            this.iconView.setGoneState(invalidValues)
            this.titleText.setGoneState(invalidValues)
            this.valueText.setGoneState(invalidValues)
            this.subtitleText.setGoneState(invalidValues)
        }
        if (dirtyFlags and 0x11L != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, label)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            // The away value (index 1) goes to valueText and the home value (index 0) to
            // subtitleText.
            TextViewBindings.setTextIfChanged(this.valueText, awayValue)
            TextViewBindings.setTextIfChanged(this.subtitleText, homeValue)
        }
        if (dirtyFlags and 0x1cL != 0L) {
            this.cardView.setGoneState(progress)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) { return true }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var ret = true
        // The ids 233 to 236 select the variable; any other id returns false.
        when (variableId) {
            234 -> {
                setLabel(variable as String?)
            }
            235 -> {
                setStatType(variable as MatchStatType?)
            }
            233 -> {
                setProgressItem(variable as MatchStatProgressItem?)
            }
            236 -> {
                setProgressValues(variable as List<Int?>?)
            }
            else -> { ret = false }
        }
        return ret
    }

    override fun setProgressItem(progressItem: MatchStatProgressItem?) {
        this.progressItem = progressItem
        synchronized(this) { this.dirtyFlags = this.dirtyFlags or 4L }
        notifyPropertyChanged(233)
        requestRebind()
    }

    override fun setLabel(label: String?) {
        this.label = label
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(234)
        requestRebind()
    }

    override fun setStatType(statType: MatchStatType?) {
        this.statType = statType
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(235)
        requestRebind()
    }


    override fun setProgressValues(statValues: List<Int?>?) {
        this.progressValues = statValues
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(236)
        requestRebind()
    }
}

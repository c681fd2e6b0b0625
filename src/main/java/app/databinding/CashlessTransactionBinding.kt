/*
 * Binds one cashless transaction row to a CashlessTransactionUiModel by copying its icon, tint,
 * date heading, description, details and total into the row's views. setVariable stores the model
 * and sets bit 1 in dirtyFlags, and invalidateAll sets bit 2. Both then request a rebind.
 * executeBindings takes and clears the flags under the object lock. It touches the views only when
 * one of those two bits was set. All flag reads and writes share that lock, so a change that
 * arrives during a pass survives into the next one.
 */
package app.databinding

import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.ajansnaber.goztepe.R
import org.joda.time.format.DateTimeFormat
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionDate
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionType
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionUiModel
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setImageDrawableOrColor
import se.velrivik.pitch.utils.setTextColorRes
import se.velrivik.pitch.utils.toDateTimeParts

class CashlessTransactionBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : BaseBinding(component, view, 0, os[7] as ImageView, os[3] as ImageView, os[4] as TextView, os[5] as TextView, os[6] as TextView) {

    /**
     * Starts with every bit set, but the init block's call to invalidateAll overwrites it with 2
     * before any pass runs.
     */
    var dirtyFlags: Long = -1L

    val dateLabel: TextView

    val divider: View

    /**
     * Maps 8 view slots from the layout. The view with id iv_transaction_change carries no binding
     * tag, so sViewsWithIds places it at slot 7.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

    init {
        (this.viewTwo as ImageView).setTag(null)
        (os[0] as LinearLayoutCompat).setTag(null)
        this.dateLabel = os[1] as TextView
        this.dateLabel.setTag(null)
        this.divider = os[2] as View
        this.divider.setTag(null)
        (this.viewThree as TextView).setTag(null)
        (this.viewFour as TextView).setTag(null)
        (this.viewFive as TextView).setTag(null)
        // Registers this instance under R.id.dataBinding on the root view, which is how data
        // binding later finds the binding for that view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // Copying and zeroing the flags in one locked step means a setVariable call that runs
        // mid-pass sets a new bit for the next pass instead of being wiped.
        val l = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val m = this.extraField as CashlessTransactionUiModel?
        val l1 = l and 3L
        var date: CashlessTransactionDate? = null
        var details: String? = null
        var total: String? = null
        var needsDateLabel = false
        var description: String? = null
        var z = false
        var colorId = 0
        var textColorId = 0
        var iconId = 0
        if (l1 != 0L) {
            var type: CashlessTransactionType? = null
            // With a null model every value keeps its default: details are hidden, the date text
            // is left alone, and needsDateLabel stays false.
            if (m != null) {
                date = m.date
                details = m.details
                total = m.total
                needsDateLabel = m.needsDateLabel
                type = m.type
                description = m.description
            }
            // The date label and the divider get opposite values (z and needsDateLabel), so one of
            // them is switched to the gone state and the other is not.
            z = !needsDateLabel
            if (type != null) {
                colorId = type.colorId
                textColorId = type.textColorId
                iconId = type.iconId
            }
        }
        if (l1 != 0L) {
            (this.viewTwo as ImageView).setImageDrawableOrColor(iconId)
            val iconView = this.viewTwo as ImageView
            // A colorId of 0, as with a null model or type, leaves the icon's existing tint
            // unchanged.
            if (colorId != 0) {
                ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(iconView.context, colorId)))
            }
            val dateView = this.dateLabel
            if (date != null) {
                val formatter = DateTimeFormat.forPattern("dd MMMM")
                val string = if (DateUtils.isToday(date.date.time)) {
                    dateView.context.getString(R.string.today)
                } else if (DateUtils.isToday(date.date.time + 86400000L)) {
                    // One day later being today means the date was yesterday
                    dateView.context.getString(R.string.yesterday)
                } else {
                    // Dates older than yesterday, and future dates, are printed as day of month
                    // plus month name.
                    formatter.print(date.date.time)
                }
                dateView.text = string
            }
            this.dateLabel.setGoneState(z)
            this.divider.setGoneState(needsDateLabel)
            TextViewBindingAdapter.setText(this.viewThree as TextView, description)
            val detailsView = this.viewFour as TextView
            // A null details value hides the view entirely rather than showing empty text.
            if (details != null) {
                detailsView.visibility = View.VISIBLE
                detailsView.text = details
            } else {
                detailsView.visibility = View.GONE
            }
            TextViewBindingAdapter.setText(this.viewFive as TextView, total)
            (this.viewFive as TextView).setTextColorRes(textColorId)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 passes the (l and 3) check, so the next pass rebinds everything from the
            // current model.
            this.dirtyFlags = 2L
        }
        this.requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        val z: Boolean
        // Only variable id 87 is accepted. Any other id returns false and leaves the flags
        // untouched.
        if (87 == i) {
            this.extraField = obj as CashlessTransactionUiModel?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
            }
            this.notifyPropertyChanged(87)
            this.requestRebind()
            z = true
        } else {
            z = false
        }
        return z
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.iv_transaction_change, 7)
        }
    }
}

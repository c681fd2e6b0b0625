/*
 * Runnable that, when run, moves a pager or a year wheel to a stored position; the constructor's
 * kind code decides how target is cast.
 */
package app.ui.handlers

import androidx.viewpager.widget.ViewPager
import app.databinding.CashlessCardsBinding2
import pitch.picker.MonthYearPicker

class DeferredActionRunnable(
    private val position: Int,
    private val kind: Int,
    private val target: Any
) : Runnable {

    /**
     * kind selects the cast: 0 ViewPager, 1 CashlessCardsBinding2, anything else MonthYearPicker; a
     * mismatched target throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> (target as ViewPager).setCurrentItem(position)
            1 -> (target as CashlessCardsBinding2).pager.setCurrentItem(position)
            else -> with(target as MonthYearPicker) {
                binding.yearPicker.setSelectedItemPosition(position)
                // The wheel listener is told the same position directly after it is set; when no
                // listener is set this step is skipped.
                binding.yearPicker.onWheelChangeListener?.onWheelSelected(position)
            }
        }
    }
}

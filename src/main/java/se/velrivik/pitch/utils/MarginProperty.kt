/*
 * Animation Property that reads and writes the margins of a view's MarginLayoutParams, limited to
 * the sides selected in the flags bitmask. Reads return the largest selected margin and writes set
 * every selected side to one value, so an animator moves all chosen sides together.
 */
package se.velrivik.pitch.utils

import android.util.Property
import android.view.View
import android.view.ViewGroup

/**
 * Helper for animating margin values.
 *
 * Pass a flag for every margin you want this property to operate on.
 */
class MarginProperty(flags: Int) : Property<View, Int>(Int::class.javaObjectType, "layout_margin") {
    private val applyLeft = (flags and APPLY_LEFT) != 0
    private val applyTop = (flags and APPLY_TOP) != 0
    private val applyRight = (flags and APPLY_RIGHT) != 0
    private val applyBottom = (flags and APPLY_BOTTOM) != 0

    /**
     * A view without MarginLayoutParams, or empty flags, yields 0; e.g. top 8 and left 16 with
     * APPLY_TOP or APPLY_LEFT returns 16.
     */
    override fun get(view: View?): Int = with(view?.layoutParams as? ViewGroup.MarginLayoutParams) {
        intArrayOf(
            if (applyTop) this?.topMargin ?: 0 else 0,
            if (applyBottom) this?.bottomMargin ?: 0 else 0,
            if (applyLeft) this?.leftMargin ?: 0 else 0,
            if (applyRight) this?.rightMargin ?: 0 else 0
        ).max()!!
    }

    /**
     * Does nothing for a null value or a view without MarginLayoutParams; unselected sides keep
     * their current margins.
     */
    override fun set(view: View?, value: Int?) {
        (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            if (value != null) {
                setMargins(
                    if (applyLeft) value else leftMargin,
                    if (applyTop) value else topMargin,
                    if (applyRight) value else rightMargin,
                    if (applyBottom) value else bottomMargin
                )
            }
        }
    }

    companion object {
        /**
         * Flags combine with or, e.g. APPLY_LEFT or APPLY_RIGHT gives 5 for both horizontal
         * margins.
         */
        const val APPLY_LEFT = 1 shl 0
        const val APPLY_TOP = 1 shl 1
        const val APPLY_RIGHT = 1 shl 2
        const val APPLY_BOTTOM = 1 shl 3
    }
}

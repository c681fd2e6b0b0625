/*
 * Animatable Property over a view's layout height: get returns 0 without a view or layoutParams,
 * and set ignores nulls.
 */
package se.velrivik.pitch.utils

import android.util.Property
import android.view.View

object LayoutHeightProperty : Property<View, Int>(Int::class.javaObjectType, "layout_height") {
    override fun get(view: View?): Int = view?.layoutParams?.height ?: 0
    override fun set(view: View?, value: Int?) {
        if (view != null && value != null) {
            view.setViewHeight(value)
        }
    }
}

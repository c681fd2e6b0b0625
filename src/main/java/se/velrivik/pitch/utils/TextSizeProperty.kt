/*
 * Animation Property for TextView text size in pixels; get reads textSize in px and set writes px,
 * so animated values round-trip without unit conversion, and a null view or value maps to 0.
 */
package se.velrivik.pitch.utils

import android.util.Property
import android.util.TypedValue
import android.widget.TextView

object TextSizeProperty : Property<TextView, Float>(Float::class.java, "textSize") {
    override fun get(view: TextView?): Float = view?.textSize ?: 0.0f
    override fun set(view: TextView?, value: Float?) {
        view?.setTextSize(TypedValue.COMPLEX_UNIT_PX, value ?: 0.0f)
    }
}

/*
 * Property reference to List.size; it throws ClassCastException for any receiver that is not a
 * List.
 */
package se.velrivik.pitch.ui.fragment.team

import kotlin.jvm.internal.PropertyReference1Impl

object ListSizeReference : PropertyReference1Impl(List::class.java, "size", "size()I", 0) {
    override fun get(receiver: Any?) = (receiver as List<*>).size
}

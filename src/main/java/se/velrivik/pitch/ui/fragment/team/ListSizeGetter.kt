/*
 * Property reference to List.size, used as a list diff key in BasketballTeamFragment.
 */
package se.velrivik.pitch.ui.fragment.team

import kotlin.jvm.internal.PropertyReference1Impl

object ListSizeGetter : PropertyReference1Impl(List::class.java, "size", "size()I", 0) {
    override fun get(receiver: Any?) = (receiver as List<*>).size
}

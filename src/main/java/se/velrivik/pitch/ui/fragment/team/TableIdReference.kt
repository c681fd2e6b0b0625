/*
 * Property reference to a Table's integer id; any receiver that is not a Table throws
 * ClassCastException.
 */
package se.velrivik.pitch.ui.fragment.team

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.Table

object TableIdReference : PropertyReference1Impl(Table::class.java, "id", "getId()I", 0) {
    override fun get(receiver: Any?) = (receiver as Table).id
}

package se.velrivik.pitch.ui.fragment.team

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads a list row's entries (a copy of the list), compared when a list row of the same size is
 * diffed (BasketballTeamFragment, with ListSizeGetter as the key).
 */
object ListEntryReference : PropertyReference1Impl(List::class.java, "entries", "toList()Ljava/util/List;", 0) {
    override fun get(receiver: Any?) = (receiver as List<*>).toList()
}

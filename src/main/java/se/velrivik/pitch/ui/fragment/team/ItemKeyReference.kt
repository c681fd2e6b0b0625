package se.velrivik.pitch.ui.fragment.team

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.utils.ObservableMap

/**
 * Keys the basketball page's gendered rows (GenderedPlayers, GenderedCoaches: maps by gender) by
 * the genders they hold (BasketballTeamFragment's diff).
 */
object ItemKeyReference : PropertyReference1Impl(ObservableMap::class.java, "keys", "keySet()Ljava/util/Set;", 0) {
    override fun get(receiver: Any?) = (receiver as Map<*, *>).keys
}

/*
 * Default item filter for HardcodedPlayerItemBuilder; returns true for every player or null.
 */
package app.team.binding

import se.velrivik.pitch.model.entities.team.HardcodedPlayer

internal object AcceptAllHardcodedPlayerFilter : (HardcodedPlayer?) -> Boolean {
    override fun invoke(item: HardcodedPlayer?) = true
}

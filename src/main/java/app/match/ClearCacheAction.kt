/*
 * Signals the owner's playerClickEvent through notifyUnit, taking no input.
 */
package app.match

import se.velrivik.pitch.utils.notifyUnit

class ClearCacheAction(private val owner: TeamsViewModel) : () -> Unit {

    override fun invoke() {
        owner.playerClickEvent.notifyUnit()
    }
}

/*
 * Filter that returns true for every CollectId passed to it.
 */
package app.profile

import se.velrivik.pitch.model.entities.response.collectid.CollectId

internal object AcceptAllCollectIds : (CollectId) -> Boolean {
    override fun invoke(item: CollectId) = true
}

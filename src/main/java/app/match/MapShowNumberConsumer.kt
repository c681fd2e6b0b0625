/*
 * Sets showNumber on each player value in the map from the hideNumber setting. It changes the
 * players in place and returns the same map instance.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.AppConfig

class MapShowNumberConsumer(private val viewModel: TeamsViewModel) : (Map<*, *>) -> Map<*, *> {
    override fun invoke(it: Map<*, *>): Map<*, *> {
        for (entry in it.entries) {
            ((entry as MutableMap.MutableEntry<*, Player>).value).showNumber = !AppConfig.settings().hideNumber
        }
        return it
    }
}

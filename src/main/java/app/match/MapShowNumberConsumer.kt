package app.match

import se.velrivik.pitch.model.entities.response.Player

class MapShowNumberConsumer(private val viewModel: TeamsViewModel) : (Map<*, *>) -> Map<*, *> {
    override fun invoke(it: Map<*, *>): Map<*, *> {
        for (entry in it.entries) {
            ((entry as MutableMap.MutableEntry<*, Player>).value).showNumber = !viewModel.settings().hideNumber
        }
        return it
    }
}

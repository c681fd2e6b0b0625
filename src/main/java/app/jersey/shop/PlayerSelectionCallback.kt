/*
 * Wraps an optional ObjectConsumer as a Kotlin function and passes each selected JerseyPlayer on;
 * with a null consumer, nothing happens.
 */
package app.jersey.shop

import app.chat.listeners.ObjectConsumer
import se.velrivik.pitch.model.entities.response.JerseyPlayer

class PlayerSelectionCallback(
    private val callback: ObjectConsumer<JerseyPlayer>?
) : (JerseyPlayer) -> Unit {
    override fun invoke(player: JerseyPlayer) {
        callback?.consume(player)
    }
}

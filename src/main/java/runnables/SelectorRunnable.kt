package runnables

import app.chat.listeners.ObjectConsumer
import app.ui.handlers.PlayerListFragment
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.model.entities.response.JerseyPlayer

/**
 * Posted by the jersey inscription view once the player selector is added: by then the fragment's view exists, and
 * each player chosen in it is handed to [consumer].
 */
class SelectorRunnable(
    private val fragment: PlayerListFragment<PlayerListItem>,
    private val consumer: ObjectConsumer<JerseyPlayer>?
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        fragment.playerViewModel.items.observe(fragment.viewLifecycleOwner) { player ->
            if (player is JerseyPlayer) consumer?.consume(player)
        }
    }
}

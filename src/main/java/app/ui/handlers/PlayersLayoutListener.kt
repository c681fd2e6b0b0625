/*
 * On the first global layout it unregisters itself and posts ScrollToTopRunnable to the players
 * list after 32 ms; failures are logged, not thrown.
 */
package app.ui.handlers

import android.view.ViewTreeObserver
import app.databinding.SquadBinding
import app.metrics.hooks.ErrorLogger

class PlayersLayoutListener(
    private val observer: ViewTreeObserver,
    private val binding: SquadBinding
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            // Removal comes first so later layouts do not post again.
            observer.removeOnGlobalLayoutListener(this)
            binding.playersList.postDelayed(
                ScrollToTopRunnable(binding),
                32L
            )
        } catch (e: Throwable) {
            ErrorLogger.logError(e)
        }
    }
}

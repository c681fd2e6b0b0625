/*
 * Scrolls the players list back to its first item, and does nothing when the layout manager isn't
 * a LinearLayoutManager.
 */
package app.ui.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SquadBinding

class ScrollToTopRunnable(val recyclerBinding: SquadBinding) :
    Runnable {
    override fun run() {
        val layoutManager = recyclerBinding.playersList.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPosition(0)
    }
}

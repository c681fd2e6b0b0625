/*
 * Executor that posts each command to the list view, so commands run on the UI thread in the order
 * they are posted.
 */
package app.dialog.bottomsheet

import se.velrivik.pitch.ui.custom.ElementsListView
import java.util.concurrent.Executor

class ViewPostExecutor(private val view: ElementsListView) : Executor {
    override fun execute(command: Runnable) {
        view.post(command)
    }
}

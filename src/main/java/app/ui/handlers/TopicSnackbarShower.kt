/*
 * Shows an error state's title in a short snackbar, but only while the fragment has both a context
 * and a view. A null title is shown as an empty message.
 */
package app.ui.handlers

import app.state.ErrorState
import com.google.android.material.snackbar.Snackbar
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class TopicSnackbarShower(val fragment : TopicDetailsFragment):(ErrorState) -> Unit {
    override fun invoke(errorState: ErrorState) {
        fragment.context?.let { context ->
            fragment.view?.let { view ->
                Snackbar.make(view, errorState.getTitle(context) ?: "", Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}

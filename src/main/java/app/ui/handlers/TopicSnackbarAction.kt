/*
 * Shows the error's title in a short snackbar on the topic fragment's view, with empty text if
 * there is no title; nothing happens without a context or view.
 */
package app.ui.handlers

import com.google.android.material.snackbar.Snackbar
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew
import app.state.ErrorState

class TopicSnackbarAction(val topicFragment: TopicDetailsFragmentNew) : (ErrorState) -> Unit {

    override fun invoke(it: ErrorState) {
        this.topicFragment.let { rootFragment ->
            rootFragment.getContext()?.also { context -> rootFragment.getView()?.also { view -> Snackbar.make(view, it.getTitle(context) ?: "", Snackbar.LENGTH_SHORT).show() } }
        }
    }
}

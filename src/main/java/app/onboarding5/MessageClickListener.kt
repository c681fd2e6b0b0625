/*
 * Adapts a two-argument click callback to View.OnClickListener, casting the stored item to Message
 * on every click; a non-Message item makes the click throw.
 */
package app.onboarding5

import android.view.View
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages

class MessageClickListener(
    private val listener: (View, PostOnboardingMessages.Message) -> Unit,
    private val item: Any?
) :
        View.OnClickListener {

    override fun onClick(v: View) {
        listener(v, (item as PostOnboardingMessages.Message))
    }
}

package app.ui.handlers

import io.reactivex.functions.Function4

/**
 * The create-topic form's combiner. It answers true while the post item must stay off: a blank
 * title or message, a bad word found, or a topic being sent; MenuItemDisabler turns that into the
 * item's enabled state.
 */
class TopicPostBlocker : Function4<CharSequence, CharSequence, Boolean, Boolean, Boolean> {
    override fun apply(title: CharSequence, message: CharSequence, hasBadWords: Boolean, isCreating: Boolean): Boolean =
        title.isBlank() || message.isBlank() || hasBadWords || isCreating
}

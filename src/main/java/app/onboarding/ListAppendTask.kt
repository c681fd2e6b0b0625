/*
 * Rx action that appends the reactions of every given step to the view model's reactions, starting
 * from an empty list when none exist, then posts the result.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.ChatStep

class ListAppendTask(
    private val viewModel: ChatOnboardingViewModel,
    private val items: List<ChatStep>
): io.reactivex.functions.Action {
    override fun run() {
        val reactions = viewModel.reactions
        val items = (reactions.value ?: emptyList()).toMutableList()
        items.addAll(this.items.flatMap { it.reactions })
        reactions.postValue(items)
    }

}

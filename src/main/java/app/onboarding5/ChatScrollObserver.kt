/*
 * Re-lays out the binding's recycler view through relayoutWhenLaidOut when told it can scroll;
 * false does nothing.
 */
package app.onboarding5

import app.databinding.PostPremiumBinding
import se.velrivik.pitch.utils.relayoutWhenLaidOut

internal class ChatScrollObserver(private val binding: PostPremiumBinding) : (Boolean) -> Unit {
    override fun invoke(canScroll: Boolean) {
        if (canScroll) {
            binding.recyclerView.relayoutWhenLaidOut()
        }
    }
}

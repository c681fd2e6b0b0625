/*
 * Callback that casts its argument to a nullable ChatKeyboard. When it is non-null, it swaps
 * whatever sits in the SMAChatFragment's answers container for the keyboard's displayFragment.
 * Null does nothing, and any other type throws ClassCastException.
 */
package app.onboarding

import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment

internal class ShowDisplayFragmentAction(
    val fragment: SMAChatFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val keyboard = p1 as ChatKeyboard?
        if (keyboard != null) {
            val displayFragment = keyboard.displayFragment
            fragment.childFragmentManager.beginTransaction()
                .replace(R.id.answers, displayFragment)
                .commit()
        }
    }
}

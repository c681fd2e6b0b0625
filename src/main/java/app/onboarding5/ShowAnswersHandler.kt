/*
 * Event handler that hides the keyboard and removes the answers child fragment from the chat, but
 * only while the chat still has its view.
 */
package app.onboarding5

import androidx.fragment.app.commit
import app.databinding.RegisterChatFragmentBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import se.velrivik.pitch.utils.hideKeyboard

class ShowAnswersHandler(private val fragment: RegisterChatFragment): Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        if (fragment.hasBinding) {
            val binding = fragment.binding as RegisterChatFragmentBinding
            binding.root.hideKeyboard(true)
            val answersFragment = fragment.childFragmentManager.findFragmentById(R.id.answers)
            // The commit runs even when no answers fragment is found, as an empty transaction; it
            // is not immediate, so the removal happens later.
            fragment.childFragmentManager.commit {
                answersFragment?.let { remove(it) }
            }
        }
    }
}

package app.onboarding5

import app.databinding.RegisterChatFragmentBinding
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import se.velrivik.pitch.utils.showSoftInputDelayed

class FocusFirstNameTask(private val fragment: RegisterChatFragment) : Runnable {
    override fun run() {
        // The chat may have left the screen (the login opened over it) before the delayed focus runs.
        if (!fragment.hasBinding) return
        // The cast assumes a RegisterChatFragmentBinding; any other binding throws
        // ClassCastException here.
        val binding = fragment.binding as RegisterChatFragmentBinding
        binding.progressLayout.titleInput.showSoftInputDelayed()
    }
}

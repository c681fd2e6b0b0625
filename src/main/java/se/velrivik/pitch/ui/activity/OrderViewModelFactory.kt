/*
 * Returns the OnboardingViewModel kept in the given activity's store, created on first request and
 * reused for later calls.
 */
package se.velrivik.pitch.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.login2.OnboardingViewModel

class OrderViewModelFactory(private val owner: FragmentActivity) : () -> OnboardingViewModel {

    override fun invoke(): OnboardingViewModel {
        return ViewModelProvider(owner).get(OnboardingViewModel::class.java)
    }
}

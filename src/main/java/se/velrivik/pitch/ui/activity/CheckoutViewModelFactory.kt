/*
 * Returns the OnboardingViewModel2 held by the given activity's store, creating it on the first
 * call and reusing it afterwards.
 */
package se.velrivik.pitch.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.login2.OnboardingViewModel2

class CheckoutViewModelFactory(private val owner: FragmentActivity) : () -> OnboardingViewModel2 {

    override fun invoke(): OnboardingViewModel2 {
        return ViewModelProvider(owner).get(OnboardingViewModel2::class.java)
    }
}

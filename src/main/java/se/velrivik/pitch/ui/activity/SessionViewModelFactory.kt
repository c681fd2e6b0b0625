/*
 * Returns the SocialLoginViewModel kept in the given activity's store, created on first request
 * and reused afterwards.
 */
package se.velrivik.pitch.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.oauth.SocialLoginViewModel

class SessionViewModelFactory(private val owner: FragmentActivity) : () -> SocialLoginViewModel {

    override fun invoke(): SocialLoginViewModel {
        return ViewModelProvider(owner).get(SocialLoginViewModel::class.java)
    }
}

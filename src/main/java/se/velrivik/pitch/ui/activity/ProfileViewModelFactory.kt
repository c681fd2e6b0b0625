/*
 * Returns the UserTokenViewModel kept in the given activity's store, so every call for that
 * activity shares one instance.
 */
package se.velrivik.pitch.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.oauth.UserTokenViewModel

class ProfileViewModelFactory(private val owner: FragmentActivity) : () -> UserTokenViewModel {

    override fun invoke(): UserTokenViewModel {
        return ViewModelProvider(owner).get(UserTokenViewModel::class.java)
    }
}

/*
 * Returns the CastViewModel held by the given activity, creating it on the first call and reusing
 * it afterwards.
 */
package se.velrivik.pitch.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.match.CastViewModel

class LoginViewModelFactory(private val owner: FragmentActivity) : () -> CastViewModel {

    override fun invoke(): CastViewModel {
        return ViewModelProvider(owner).get(CastViewModel::class.java)
    }
}

/*
 * Returns the SessionViewModel held by the given activity, creating it once and reusing it on
 * later calls.
 */
package se.velrivik.pitch.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.match.SessionViewModel

class ShopViewModelFactory(private val owner: FragmentActivity) : () -> SessionViewModel {

    override fun invoke(): SessionViewModel {
        return ViewModelProvider(owner).get(SessionViewModel::class.java)
    }
}

/*
 * Returns the ChatsListViewModel kept in the given activity's ViewModel store, so every call for
 * one activity yields the same instance.
 */
package se.velrivik.pitch.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.onboarding.ChatsListViewModel

class CartViewModelFactory(private val owner: FragmentActivity) : () -> ChatsListViewModel {

    override fun invoke(): ChatsListViewModel {
        return ViewModelProvider(owner).get(ChatsListViewModel::class.java)
    }
}

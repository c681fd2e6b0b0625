/*
 * Returns the ShopLoginViewModel nested in ShopLoginDialogFragment from the activity's ViewModel
 * store, so every caller using that activity shares one instance.
 */
package se.velrivik.pitch.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment

class ShopLoginViewModelFactory(private val owner: FragmentActivity) :
    () -> ShopLoginDialogFragment.ShopLoginViewModel {

    override fun invoke(): ShopLoginDialogFragment.ShopLoginViewModel {
        return ViewModelProvider(owner).get(ShopLoginDialogFragment.ShopLoginViewModel::class.java)
    }
}

/*
 * Returns the CollectIdViewModel kept in the activity's ViewModel store, so repeated calls for one
 * activity share an instance.
 */
package se.velrivik.pitch.ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.collectid.CollectIdViewModel

class NotificationViewModelFactory(private val owner: FragmentActivity) : () -> CollectIdViewModel {

    override fun invoke(): CollectIdViewModel {
        return ViewModelProvider(owner).get(CollectIdViewModel::class.java)
    }
}

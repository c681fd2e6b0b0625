/*
 * Supplies the host activity's default creation extras on each call; requireActivity throws when
 * the fragment is not attached.
 */
package se.velrivik.pitch.ui.fragment.social

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

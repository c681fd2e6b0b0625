/*
 * Shows each message as a short toast; requireContext throws if the fragment is detached.
 */
package app.profile

import android.widget.Toast
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

val ProfileFragment.toastMessageHandler: (String) -> Unit
    get() = {
        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
    }

/*
 * Dialog click listener that maps the tapped index to a mute option and asks the profile view
 * model to mute notifications with it.
 */
package app.profile

import android.content.DialogInterface

import se.velrivik.pitch.model.entities.MuteNotificationOptions
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

internal class MuteOptionClickListener(
    private val options: Array<MuteNotificationOptions>,
    private val fragment: ProfileFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Indexes outside the array, such as a dialog button's negative code, yield null here and
        // are ignored instead of throwing.
        options.getOrNull(i)?.let { option ->
            fragment.profileViewModel.setMuteState(
                true,
                option
            )
        }
    }
}

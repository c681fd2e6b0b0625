/*
 * Forwards a mute choice for the given text to the fragment. On newer Android versions it goes
 * through a notification permission request, so muting waits for a grant.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Build
import android.view.View

class MatchItemClickListener(
    val fragment: MatchFragment
) : Function2<View, String, Unit> {

    override fun invoke(parent: View, text: String) {
        // From Android 13 on, the notification permission is requested first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.requestNotificationPermission(PermissionGrantedAction(fragment, text), true)
        } else {
            fragment.onMuteSelected(text)
        }
    }
}

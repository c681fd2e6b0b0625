/*
 * Reacts to the notification subscription result on a live stream end screen by updating its
 * buttons and showing a toast.
 */
package app.ui.handlers

import android.view.View
import android.widget.Toast
import app.databinding.ButtonsBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment

class LiveStreamNotificationHandler(private val fragment: LiveStreamEndFragment) : Function1<Boolean?, Unit> {
    override fun invoke(isNotificationSubscribed: Boolean?) {
        // A null value leaves the screen and its views untouched.
        if(isNotificationSubscribed != null) {
            (fragment.binding as ButtonsBinding).grpNotification.visibility = if (isNotificationSubscribed) View.GONE else View.VISIBLE
            (fragment.binding as ButtonsBinding).progressBar?.visibility = if (isNotificationSubscribed) View.GONE else View.VISIBLE

            // When subscribed, the notification group and the progress bar end up hidden and a
            // success toast appears.
            if (isNotificationSubscribed) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.livestream_unmuted),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                (fragment.binding as ButtonsBinding).secondaryButton.isClickable = true
                (fragment.binding as ButtonsBinding).secondaryButton.text =
                    fragment.getString(R.string.livestream_ended_turn_on_notifications)
                (fragment.binding as ButtonsBinding).progressBar?.visibility = View.GONE
                // By this point the failed case has made the secondary button clickable again,
                // restored its text and hidden the progress bar that the visibility step above had
                // shown.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.livestream_unmuted_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}

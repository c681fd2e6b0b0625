/*
 * Click listener whose integer action picks between two fragment-specific behaviours. Action 0
 * treats the fragment as the live-stream end screen and navigates to the stories list, carrying
 * its position, live-stream id and story item id. Any other value treats it as the restart dialog:
 * the dialog is dismissed, the onboarding trigger is fired and the Intercom home space opens. The
 * fragment passed in must match the action, since each branch casts it directly and a mismatch
 * throws ClassCastException.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.View
import androidx.activity.u
import androidx.fragment.app.Fragment
import app.onboarding2.OnboardingScreenTrigger
import app.onboarding5.RestartDialogFragment
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import androidx.navigation.NavOptions
import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment

class FragmentClickListener(
    private val fragment: Fragment, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (fragment as LiveStreamEndFragment).apply {
                    val navController = NavHostFragment.findNavController(this)
                    val bundle = Bundle()
                    bundle.putInt("position", args.position)
                    bundle.putLong("id", args.liveStreamId)
                    bundle.putLong("storyItemId", args.storyItemId)
                    // Pops this screen (inclusive) off the back stack while opening the stories list
                    navController.navigate(
                        R.id.action_global_to_storiesList,
                        bundle,
                        NavOptions.Builder().setPopUpTo(R.id.liveStreamEndFragment, true).build(),
                        null
                    )
                }
            }
            else -> {
                (fragment as RestartDialogFragment).apply {
                    dismiss()
                    // The trigger is sent only when u.h is non-null; the Intercom home space opens
                    // either way.
                    u.h?.let { OnboardingScreenTrigger.send(it) }
                    Intercom.client().present(IntercomSpace.Home)
                }
            }
        }
    }
}

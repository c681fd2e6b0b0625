/*
 * Shows the lineup-confirmed dialog by inflating its data-bound layout and giving the binding the
 * fragment itself. The dialog window's background is made transparent, so only what the layout
 * draws is seen.
 */
package se.velrivik.pitch.ui.fragment.starting11.leaderboards

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.LineupConfirmedBinding
import app.leaderboard.binding.LineupConfirmedDialogArgs
import starting11.BannerViewModel

class Starting11LineupConfirmedDialogFragment : DialogFragment() {

    /**
     * Uses = rather than by, so this holds the Lazy delegate and not the BannerViewModel; callers
     * read .value, and the instance is shared with the host activity.
     */
    val viewModel = activityViewModels<BannerViewModel>()
    private val args: LineupConfirmedDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The ?. calls skip the background change when the dialog or its window is null.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToParent is false because the dialog, not inflate, adds the returned root to its
        // window.
        val binding = DataBindingUtil.inflate<LineupConfirmedBinding>(inflater, R.layout.dialog_s11_lineup_confirmed, container, false)
        // Binding variable 61 receives the fragment itself
        binding.setVariable(61, this)
        return binding.root
    }
}

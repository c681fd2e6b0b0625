/*
 * Shows a confirmation dialog with a transparent window background and hands itself to a
 * data-binding layout. Its BannerViewModel is scoped to the host activity, so it is the same
 * instance that other fragments in that activity get through activityViewModels.
 */
package se.velrivik.pitch.ui.fragment.miveTix

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.ajansnaber.goztepe.R
import app.databinding.MiveTixConfirmedBinding
import starting11.BannerViewModel

class MiveTixConfirmedDialogFragment : DialogFragment() {
    /**
     * Resolved lazily from the host activity's ViewModelStore, so it outlives this dialog.
     */
    val confirmedViewModel by activityViewModels<BannerViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The null-aware calls skip this when no dialog window exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        return DataBindingUtil.inflate<MiveTixConfirmedBinding>(
            inflater,
            R.layout.dialog_score_predictor_confirmed,
            container,
            false
        )
            .apply {
                // data-binding variable that receives this fragment
                setVariable(61, this@MiveTixConfirmedDialogFragment)
            }.root
    }
}

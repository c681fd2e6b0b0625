/*
 * Shows a CollectID video's details from navigation arguments and applies the activity's
 * secure-window setting on creation. A video player dialog reference is kept so it can be closed
 * with the view.
 */
package se.velrivik.pitch.ui.fragment.collectid

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.collectid.CollectIdVideoDetailsArgs
import com.ajansnaber.goztepe.R
import app.databinding.VideoDetailsBinding2
import app.ui.dialog.VideoPlayerDialog
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.isSecureFlagSet
import se.velrivik.pitch.utils.setSecureFlag
import se.velrivik.pitch.utils.setSecureFlagForDialog

/**
 * Fragment containing details for CollectID video.
 */
class CollectIdVideoDetailsFragment : BaseBindingFragment<VideoDetailsBinding2>(R.layout.fragment_collect_id_video_details) {

    /**
     * Holds the navigation arguments, not a ViewModel; they are read lazily on first access.
     */
    val viewModel: CollectIdVideoDetailsArgs by navArgs()

    var loadingDialog: VideoPlayerDialog? = null

    /**
     * Both calls run only while the fragment is attached to an activity, and the dialog call does
     * nothing while loadingDialog is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            activity?.setSecureFlag(isSecureFlagSet())
            loadingDialog?.setSecureFlagForDialog(isSecureFlagSet())
        }
    }

    /**
     * Dismissing and clearing the dialog before the view goes away keeps it from outliving the
     * view it was shown over.
     */
    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}

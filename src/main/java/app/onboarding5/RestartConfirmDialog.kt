/*
 * Dialog whose layout binding reaches the onConfirm and onDismiss callbacks through the dialog
 * itself. Every call to dismiss also runs onDismiss. The content view is sized to 80% of the
 * display width.
 */
package app.onboarding5

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import databinding.OnboardingRestartConfirmBinding
import com.ajansnaber.goztepe.R

/**
 * The system re-creates a shown dialog (after a configuration change or process restore) with the
 * no-argument constructor, without its callbacks, so that copy closes itself.
 */
class RestartConfirmDialog(
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit
) : DialogFragment() {

    /**
     * Empty callbacks make the onDismiss call inside dismiss harmless for a re-created copy.
     */
    constructor() : this({}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only on re-creation, which is how the restored copy is
        // recognised.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * onDismiss runs after the removal is requested, both for user-triggered dismissals and for
     * the restored copy.
     */
    override fun dismiss() {
        super.dismiss()
        onDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clearing the window background lets only the inflated layout show, without the default
        // dialog background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return DataBindingUtil
            .inflate<OnboardingRestartConfirmBinding>(inflater, R.layout.dialog_onboarding_restart_confirm, container, false, null)
            .apply {
                // binding variable that holds this dialog
                setVariable(61, this@RestartConfirmDialog)
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // defaultDisplay.width is in pixels. For example, a 1080-pixel-wide display gives 864.0,
        // which toInt cuts to 864.
        val size = requireActivity().windowManager.defaultDisplay.width * 0.8
        val params = view.layoutParams
        params.width = size.toInt()
        view.layoutParams = params
    }

}

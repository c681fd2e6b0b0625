/*
 * Settings screen that inflates fragment_settings and shows a confirmation dialog for logout. In
 * onBindingCreated it wires three observers: the fragment-scoped AdsViewModel feeds the settings
 * list builder and the biometric navigator, while the activity-scoped ProfileViewModel feeds the
 * admin pass handler. Each observer is handed the fragment itself and acts on it directly.
 */
package se.velrivik.pitch.ui.fragment.profile

import analytics2.ViewEvent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.SettingsBinding
import app.ui.dialog.DialogClickListener
import app.match.AdsViewModel
import profile.ProfileViewModel
import app.profile.AdminPassResultHandler
import app.profile.EnableBiometricNavigator
import app.profile.SettingsListBuilder
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.DismissDialogListener
import se.velrivik.pitch.utils.observeFragmentView

class SettingsFragment :
    BaseBindingFragment<ViewDataBinding>(R.layout.fragment_settings) {

    /**
     * Activity-scoped, so this instance is shared with the other fragments of the same activity.
     */
    val profileViewModel: ProfileViewModel by activityViewModels()
    val settingsViewModel: AdsViewModel by viewModels()

    @JvmField
    val settings = MutableLiveData<List<Setting>>()

    /**
     * Fixed string written in the source, not read from the build.
     */
    @JvmField
    val version = "v1.3.2(3)"

    /**
     * Does nothing when the fragment has no context, for example when it is detached. Otherwise it
     * builds the dialog, whose yes button hands the choice to DialogClickListener with this
     * fragment.
     */
    @JvmField
    val logout = Setting.Logout {
        context?.let { ctx ->
            MaterialAlertDialogBuilder(ctx).apply {
                setTitle(ctx.getString(R.string.are_you_sure_you_want_to_log_out))
                setPositiveButton(ctx.getString(R.string.close), DismissDialogListener)
                // Replaces the "close" button set above
                setPositiveButton(R.string.yes, DialogClickListener(this@SettingsFragment, 1))
                setNegativeButton(R.string.no, null)
            }.show()
        }
    }

    override val analyticsScreen: ViewEvent = ViewEvent.SettingsView

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the layout yields a different binding type.
        binding as SettingsBinding

        settingsViewModel.userState.observeFragmentView(this, SettingsListBuilder(this))
        profileViewModel.adminPass.observeFragmentView(this, AdminPassResultHandler(this))
        settingsViewModel.updates.observeFragmentView(this, EnableBiometricNavigator(this))
    }
}

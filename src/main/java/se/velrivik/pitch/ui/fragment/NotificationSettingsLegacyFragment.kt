/*
 * Holds a notification-channel item binding that carries the app's preferences as an extra and is
 * tied to this fragment's lifecycle.
 */
package se.velrivik.pitch.ui.fragment

import com.ajansnaber.goztepe.R
import app.databinding.ValueBinding
import app.ui.handlers.NotificationChannelItemBuilder
import app.preferences.AppPreferences
import se.velrivik.pitch.utils.BaseBindingFragment

class NotificationSettingsLegacyFragment :
    BaseBindingFragment<ValueBinding>(R.layout.fragment_notifications_settings) {

    /**
     * The binding is built lazily because requireContext throws until the fragment is attached.
     */
    val settingsItem by lazy {
        NotificationChannelItemBuilder()
            .setLifecycleOwner(this)
            .putExtra(198, AppPreferences.getInstance(requireContext()))
            .setItemVariableId(87)
            .build()
    }
}

/*
 * Models each row of a settings screen as an implementation of one interface that supplies an
 * icon, a title, a tap action and optional switch state through LiveData. Most rows are fixed
 * entries whose tap is handed to a lambda from the caller. The mute-notifications row ties its
 * switch to a stored preference, opens a dialog before muting, and polls the system notification
 * permission to drive its enabled state. The biometrics row sends switch changes to caller
 * callbacks, and the companion builds the list binding that inflates item_setting for any of these
 * rows.
 */
package se.velrivik.pitch.model.entities

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import io.reactivex.Observable
import app.callbacks.NotificationPermissionChecker
import app.preferences.AppPreferences
import se.velrivik.pitch.utils.showThemedToast
import se.velrivik.pitch.utils.toLiveData
import java.util.concurrent.TimeUnit

/**
 * A row acts on tap through onClick, or, when isToggle is true, carries a switch whose state comes
 * from toggleValue and whose changes go to onToggle. Every non-toggle row in this interface sets
 * onToggle to null.
 */
interface Setting {
    val onClick: (Setting) -> Unit
    val icon: Int
    @get:StringRes
    val titleResId: Int
    val toggleValue: LiveData<Boolean>
    val isToggle: Boolean
    val isEnabled: LiveData<Boolean>
    val onToggle: ((Setting, Boolean) -> Unit)?

    @get:ColorRes
    val iconTintColor get() = R.color.color_settings_icon_tint

    /**
     * Shared defaults for a plain notification-settings row: bell icon, fixed title, no switch,
     * enabled. Implementers only need to supply onClick.
     */
    interface BaseNotificationsSettings : Setting {
        override val isToggle: Boolean get() = false
        override val icon: Int get() = R.drawable.ic_notifications
        override val onToggle: ((Setting, Boolean) -> Unit)? get() = null
        override val titleResId: Int get() = R.string.notification_settings
        override val toggleValue: MutableLiveData<Boolean> get() = MutableLiveData(false)
        override val isEnabled: LiveData<Boolean> get() = MutableLiveData(true)
    }

    /**
     * muted seeds the stored preference on construction. The three callbacks let the screen show
     * the mute dialog, react to unmuting and react to system permission changes.
     */
    class NotificationsEnabled(
        muted: Boolean,
        context: Context,
        onUnmute: () -> Unit,
        onShowMuteDialog: (NotificationsEnabled) -> Unit,
        onSystemMuteChanged: (areEnabled: Boolean) -> Unit
    ) : Setting {

        /**
         * Flips the current switch state and passes the result to onToggle. A null value counts as
         * off, so a tap before the first emission asks to mute.
         */
        override val onClick: (Setting) -> Unit = { if (onToggle != null) onToggle!!(this, !(toggleValue.value ?: false)) }
        override val icon: Int = R.drawable.ic_mute_notifications
        override val titleResId: Int = R.string.mute_notifications
        override val isToggle: Boolean = true
        /**
         * Must be declared before toggleValue, because that initializer reads the preference
         * stream as soon as the object is constructed.
         */
        private val preferences = AppPreferences.getInstance(context)
        /**
         * The switch shows "muted", the inverse of the stored enabled flag. For example, a stored
         * false makes the switch read true.
         */
        override val toggleValue: LiveData<Boolean> =
            preferences.notificationsEnabledState.map { !it }

        /**
         * A value of true means a request to mute, and false a request to unmute. Only the unmute
         * path writes the preference here.
         */
        override val onToggle: ((Setting, Boolean) -> Unit)? = { setting, value: Boolean ->
            if (value) {
                // Muting is not written here. The row itself goes to the caller's dialog callback.
                onShowMuteDialog(this)
            } else {
                // Stores enabled = true. If the write reports false, a toast is shown instead of
                // calling onUnmute.
                if (preferences.setAreUserNotificationsEnabled(!value)) {
                    if (!value) {
                        onUnmute()
                    }
                } else
                    context.showThemedToast(R.string.cant_change_notification_settings, 1)

            }
        }
        /**
         * Reads the system notification permission on every tick of the isEnabled poll.
         */
        private val manager = NotificationPermissionChecker(context)

        // Polls the system notification permission every second and reports changes
        override val isEnabled: LiveData<Boolean> = Observable.interval(1, TimeUnit.SECONDS)
            .map { manager.isPermissionGranted() }
            .distinctUntilChanged()
            .doOnNext { onSystemMuteChanged(!it) }
            .toLiveData()

        /**
         * Runs after all property initializers. Each construction therefore overwrites the stored
         * preference with the passed muted flag, and toggleValue reflects it through its map.
         */
        init {
            preferences.setAreUserNotificationsEnabled(!muted)
        }
    }

    /**
     * The tap action is supplied by the caller, while NotificationSettings opens the system screen
     * itself.
     */
    class NotificationSettingsLegacy(
        override val onClick: (Setting) -> Unit
    ) : BaseNotificationsSettings

    /**
     * Opens the system's per-app notification settings for this package.
     */
    class NotificationSettings(
        context: Context
    ) : BaseNotificationsSettings {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
         * EXTRA_APP_PACKAGE tells the system screen which app to show.
         */
        override val onClick: (Setting) -> Unit = {
            context.startActivity(Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
        }
    }

    /**
     * The switch state comes entirely from the caller's LiveData. This row never changes it, so
     * the enable and disable callbacks must update that LiveData for the switch to move.
     */
    data class ToggleBiometrics(
        override val toggleValue: LiveData<Boolean>,
        val onEnableBiometrics: () -> Unit,
        val onDisableBiometrics: () -> Unit
    ) : Setting {
        override val titleResId: Int = R.string.settings_use_touch_id
        override val icon: Int = R.drawable.ic_fingerprint
        override val isToggle: Boolean = true
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        /**
         * Same flip rule as the mute row: a null value counts as off, so a tap calls
         * onEnableBiometrics.
         */
        override val onClick: (Setting) -> Unit = { onToggle?.invoke(this, !(toggleValue.value ?: false)) }
        /**
         * Routes true to onEnableBiometrics and false to onDisableBiometrics. The setting argument
         * is ignored.
         */
        override val onToggle: ((Setting, Boolean) -> Unit)? = { setting, bool ->
            if (bool)
                onEnableBiometrics()
            else
                onDisableBiometrics()
        }
    }

    /**
     * From here to the end of the rows, entries differ mainly in icon and title. Each is
     * non-toggle and enabled, with a false toggleValue and a tap handled by the caller's onClick.
     */
    data class InviteFriends(
        override val onClick: (Setting) -> Unit
    ) : Setting {
        override val icon = R.drawable.ic_settings_invite_friends
        override val titleResId = R.string.invite_friends
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class PrivacyPolicy(
        override val onClick: (Setting) -> Unit
    ) : Setting {
        override val icon = R.drawable.ic_settings_privacy_policy
        override val titleResId = R.string.privacy_policy
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class Help(
        override val onClick: (Setting) -> Unit
    ) : Setting {
        override val icon = R.drawable.ic_settings_help
        override val titleResId = R.string.help
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class EditProfile(
        override val onClick: (Setting) -> Unit
    ) : Setting {
        override val icon = R.drawable.ic_settings_edit_profile
        override val titleResId = R.string.edit_profile
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class LoginAdmin(
        override val onClick: (Setting) -> Unit
    ) : Setting {
        override val icon = R.drawable.ic_logout
        override val titleResId = R.string.login_admin
        override val toggleValue = MutableLiveData(false)
        override val isToggle = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class Logout(
        override val onClick: (Setting) -> Unit
    ) : Setting {
        override val icon = R.drawable.ic_logout
        override val titleResId = R.string.logout
        override val toggleValue = MutableLiveData(false)
        override val isToggle = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    /**
     * The title defaults to the create-PIN string, so callers can pass another title, for example
     * once a PIN already exists.
     */
    data class ManagePin(
        override val titleResId: Int = R.string.settings_create_pin,
        override val onClick: (Setting) -> Unit
    ) : Setting {
        override val icon = R.drawable.ic_lock
        override val toggleValue = MutableLiveData(false)
        override val isToggle = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class SocialAccounts(
        override val onClick: (Setting) -> Unit
    ) : Setting {
        override val icon = R.drawable.ic_connect
        override val titleResId = R.string.settings_connect_disconnect_social
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val isToggle = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    /**
     * Besides the common fields, this row exposes isLoading, and each read of it yields a LiveData
     * holding false.
     */
    data class TermsOfUse(override val onClick: (Setting) -> Unit) : Setting {
        override val icon: Int = R.drawable.ic_general_terms_of_use
        override val titleResId: Int = R.string.terms_of_use
        val isLoading: LiveData<Boolean> get() = MutableLiveData(false)
        override val toggleValue: LiveData<Boolean> = MutableLiveData(false)
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class ManageSubscription(override val onClick: (Setting) -> Unit) : Setting {
        override val icon: Int = R.drawable.ic_manage_subscription
        override val titleResId: Int = R.string.manage_subscription
        override val toggleValue = MutableLiveData(false)
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    data class ExpireTokenDebug(override val onClick: (Setting) -> Unit) : Setting {
        override val icon: Int = R.drawable.ic_logout
        override val titleResId: Int = R.string.expire_my_token
        override val toggleValue = MutableLiveData(false)
        override val isToggle: Boolean = false
        override val isEnabled: LiveData<Boolean> = MutableLiveData(true)
        override val onToggle: ((Setting, Boolean) -> Unit)? = null
    }

    companion object {
        /**
         * Builds the list binding for item_setting with the given lifecycle owner, so LiveData
         * read by the layout follows that owner's lifecycle. No handler, binder or click listener
         * is set, so the builder's defaults apply: a handler that accepts every Setting and a
         * binder that does nothing.
         */
        fun getBindingV2(owner: LifecycleOwner): ItemBinding<Setting> =
            SettingItemBindingBuilder(R.layout.item_setting)
                .setLifecycleOwner(owner)
                .setItemVariableId(87)
                .setItemCountVariableId(90)
                .setPositionVariableId(194)
                .build()
    }

}

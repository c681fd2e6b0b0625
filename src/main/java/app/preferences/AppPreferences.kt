/*
 * Holds the app's typed settings over one SharedPreferences file and combines the system
 * notification permission with the user's own switch. Each setting is a property whose delegate
 * builds its Preference once, keyed by the property name because no delegate here is given a key,
 * and that Preference reads or writes the file on each access. The init block merges a one-second
 * permission poll with the user setting into one shared stream, while the synchronous checks and
 * the setter ask for the permission directly. getInstance hands out a single lazily created
 * instance.
 */
package app.preferences

import android.annotation.SuppressLint
import android.content.Context
import app.callbacks.NotificationPermissionChecker
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import se.velrivik.pitch.model.entities.EnrollBiometricPromptState
import se.velrivik.pitch.model.entities.EnrollPinCodePromptState
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.createWithOptionalOwner
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty

class AppPreferences(context: Context) : BasePreferences(context) {

    val systemNotifications = NotificationPermissionChecker(context)

    /**
     * A null key makes the delegate use the property name, so this setting is stored under
     * "areUserNotificationsEnabled".
     */
    val areUserNotificationsEnabled: BasePreferences.Setting2<Boolean> by BooleanPreferenceDelegate(owner = this, key = null, default = true)
    val isStoriesOverlayShown: BasePreferences.Setting2<Boolean> by BooleanPreferenceDelegate(owner = this, key = null, default = false)
    val isProfileSeen: BasePreferences.Setting2<Boolean> by BooleanPreferenceDelegate(owner = this, key = null, default = false)
    val tempRefUserId: BasePreferences.Setting2<String> by stringPreference(default = "")
    val firebaseInstallId: BasePreferences.Setting2<String> by stringPreference(default = "")
    val isFirstLaunch: BasePreferences.Setting2<Boolean> by BooleanPreferenceDelegate(owner = this, key = null, default = true)
    val isEveryThirdLaunch: BasePreferences.Setting2<Int> by IntPreferenceDelegate(owner = this, key = null, default = 0)
    val isOnboardingSkipped: BasePreferences.Setting2<Boolean> by BooleanPreferenceDelegate(owner = this, key = null, default = false)
    val shouldShowLoyaltyCardTooltip: BasePreferences.Setting2<Boolean> by BooleanPreferenceDelegate(owner = this, key = null, default = true)
    val allowOnboardedUsersAsConfirmed: BasePreferences.Setting2<Boolean> by BooleanPreferenceDelegate(owner = this, key = null, default = false)
    /** Whether the match screen moves to its match centre (web) tab once the tabs load; off unless set. */
    val openWebViewTab: BasePreferences.Setting2<Boolean> by BooleanPreferenceDelegate(owner = this, key = null, default = false)

    /**
     * Reads the stored flag on each call, so a write is seen at once.
     */
    fun shouldOpenWebViewTab(): Boolean = openWebViewTab.value

    /**
     * Stored as the enum constant's name under "enrollPinCodePromptState" and read back through
     * valueOf.
     */
    val enrollPinCodePromptState: BasePreferences.Setting2<EnrollPinCodePromptState> by PinCodePromptStateDelegate(EnrollPinCodePromptState.NOT_SHOWN, this)
    val enrollBiometricPromptState: BasePreferences.Setting2<EnrollBiometricPromptState> by BiometricPromptStateDelegate(EnrollBiometricPromptState.NOT_SHOWN, this)

    val notificationsEnabledState: ObservableLiveData<Boolean>

    init {
        // The system setting is polled every second and combined with the user's own choice.
        val timer = Observable
            .interval(1L, TimeUnit.SECONDS)
        // interval emits its first tick after one second, not at once, and each tick asks the
        // system for the permission again.
        val sys = timer.map {
            systemNotifications.isPermissionGranted()
        }
        val user = areUserNotificationsEnabled.asObservable()
        // combineLatest emits nothing until both sources have emitted once, then ANDs the latest
        // pair; for example, a granted permission with the user switch off gives false.
        val combined = Observable
            .combineLatest(
                sys,
                user,
                BooleanAndCombiner()
            )
        // distinctUntilChanged drops the repeated value that each tick produces, and share lets
        // all observers use one timer instead of one per subscriber.
        notificationsEnabledState = combined
            .distinctUntilChanged()
            .share()
            .createWithOptionalOwner()
    }

    /**
     * Both parts are read fresh here, so this never lags behind the one-second poll.
     */
    fun areNotificationsEnabled(): Boolean =
        systemNotifications.isPermissionGranted() && areUserNotificationsEnabled.value

    /**
     * The global check comes first, so a channel whose switch is on still returns false while
     * notifications are off overall.
     */
    fun areChannelNotificationsEnabled(channelId: String): Boolean {
        if (!areNotificationsEnabled()) {
            return false
        }
        return notificationChannelPreference(channelId).value
    }

    /**
     * Builds a new, uncached preference on each call; channel "news" maps to the key
     * "notification_channel_news_enabled", which reads as on until written.
     */
    fun notificationChannelPreference(channelId: String): BasePreferences.BooleanPreference =
        BooleanPreference(
            key = "notification_channel_${channelId}_enabled",
            default = true
        )

    /**
     * Without the system permission the stored choice is left untouched and false tells the caller
     * nothing was written; otherwise the value is stored and true is returned.
     */
    fun setAreUserNotificationsEnabled(value: Boolean): Boolean {
        if (!systemNotifications.isPermissionGranted()) {
            return false
        }
        areUserNotificationsEnabled.value = value
        return true
    }

    class BooleanAndCombiner : BiFunction<Boolean, Boolean, Boolean> {
        override fun apply(arg1: Boolean, arg2: Boolean): Boolean =
            arg1 && arg2
    }

    /**
     * Builds the pin prompt preference once per delegate, using a double-checked lock on the
     * receiving preferences object and the property name as key.
     */
    class PinCodePromptStateDelegate(
        private val defaultState: EnrollPinCodePromptState,
        private val owner: BasePreferences,
    ) {

        @Volatile
        private var cached: PinCodePromptStatePreference? = null

        operator fun getValue(thisRef: BasePreferences, property: KProperty<*>): PinCodePromptStatePreference =
            thisRef.run {
                cached ?: synchronized(this) {
                    cached
                        ?: PinCodePromptStatePreference(
                            default = defaultState,
                            key = property.name,
                            owner = owner,
                        )
                            .also { cached = it }
                }
            }
    }

    /**
     * Same lazy, locked construction as the pin delegate, for the biometric prompt state.
     */
    class BiometricPromptStateDelegate(
        private val defaultState: EnrollBiometricPromptState,
        private val owner: BasePreferences,
    ) {

        @Volatile
        private var cached: BiometricPromptStatePreference? = null

        operator fun getValue(thisRef: BasePreferences, property: KProperty<*>): BiometricPromptStatePreference =
            thisRef.run {
                cached ?: synchronized(this) {
                    cached
                        ?: BiometricPromptStatePreference(
                            default = defaultState,
                            key = property.name,
                            owner = owner,
                        )
                            .also { cached = it }
                }
            }
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AppPreferences? = null

        /**
         * Only the first call's context is used, and keeping its application context rather than
         * the given one stops the static field from holding an activity.
         */
        fun getInstance(context: Context): AppPreferences {
            return instance ?: synchronized(this) {
                instance ?: AppPreferences(context.applicationContext).also { instance = it }
            }
        }
    }
}

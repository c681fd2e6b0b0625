/*
 * Holds session state: whether auth and the socket are up, plus the latest posted deeplink.
 * Deeplinks pushed into deeplinkRelay are split by teamSlug: those with a slug come out of
 * authReady only while authState is true, those without come out of socketReady once authState or
 * socketState first turns true. updateUserProperties follows the current user, passing ids and
 * properties to crash reporting, Intercom, analytics and, if enabled, advanced matching, then
 * either disconnects the socket or calls connectSocket, which retries on every error.
 */
package app.match

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.activity.u
import analytics4.Integration
import app.analytics.identity.AnalyticsIdentityMode
import app.analytics.integrations.UserDataIntegration
import app.analytics.properties.UserType
import app.analytics.user.UserProperties
import app.livedata.single.SingleLiveEvent
import app.preferences.AppPreferences
import app.profile.intercomClientOrNull
import com.google.firebase.auth.FirebaseAuth
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import com.facebook.appevents.UserDataStore
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.isSkipOnboardingAllowed
import se.velrivik.pitch.utils.createWithOptionalOwner
import se.velrivik.pitch.utils.wrapClassName

class SessionViewModel(app: Application) : ComponentDelegatingApplication(app) {
    /**
     * A deeplink with its premium flag and optional team slug; the slug decides whether authReady
     * or socketReady delivers it, and canAccessContent is false for a premium link when there is
     * no current user.
     */
    class Deeplink(
        val uri: Uri,
        val isPremium: Boolean,
        val teamSlug: String?
    ) {
        /**
         * True if the user can access the content.
         */
        fun canAccessContent() = !isPremium || (CurrentUser.getCurrentUser()?.canAccessPremiumContent ?: false)

        /**
         * Two deeplinks are equal only when uri, isPremium and teamSlug all match, so the same uri
         * with another slug counts as a different link.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Deeplink) return false

            if (uri != other.uri) return false
            if (isPremium != other.isPremium) return false
            if (teamSlug != other.teamSlug) return false

            return true
        }

        /**
         * Mixes the same three fields with the usual 31 multiplier so equal deeplinks hash alike;
         * isPremium adds 1 or 0 and a null teamSlug adds 0.
         */
        override fun hashCode(): Int {
            var result = uri.hashCode()
            result = 31 * result + if (isPremium) 1 else 0
            result = 31 * result + (teamSlug?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Deeplink(uri=$uri, isPremium=$isPremium, teamSlug=$teamSlug)"
        }
    }

    /**
     * Has no initial value, so both deeplink streams stay silent until postDeeplink or
     * clearDeeplink runs; an empty Nullable2 means no pending link.
     */
    val deeplinkRelay = BehaviorSubject.create<Nullable2<Deeplink>>()
    val authState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val socketState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val lazyContext = lazy { AppPreferences.getInstance(app.applicationContext) }

    val reconnectSignal = SingleLiveEvent<Unit>()

    /**
     * While authState is false this emits one empty Nullable2; each true from authState
     * resubscribes to deeplinkRelay, which replays its latest value, so a link with a teamSlug
     * posted while authState was false is delivered once it turns true. Links without a slug and
     * cleared values are filtered out, and distinctUntilChanged drops a value equal to the one
     * before it.
     */
    val authReady: ObservableLiveData<Nullable2<Deeplink>> =
        authState.switchMap {
                if (it) {
                    deeplinkRelay
                        .map { deeplink -> Nullable2(deeplink.value?.takeIf { d -> d.teamSlug != null }) }
                        .filter { deeplink -> deeplink.value != null }
                } else {
                    Observable.just(Nullable2<Deeplink>(null))
                }
            }
            .doOnNext { }
            .distinctUntilChanged()
            .createWithOptionalOwner()

    val refreshSignal = SingleLiveEvent<Unit>()

    // Waits until either the auth or the socket state turns true for the first time
    val socketReady: ObservableLiveData<Nullable2<Deeplink>> = Observable.merge(authState, socketState)
        .filter { it }
        .take(1)
        .switchMap {
            // Because of take(1) this switchMap runs once and then follows deeplinkRelay for the
            // view model's life, even if auth or the socket later goes false; it passes only links
            // without a teamSlug, so each posted link reaches at most one of the two streams.
            deeplinkRelay
                .map { deeplink -> Nullable2(deeplink.value?.takeIf { d -> d.teamSlug == null }) }
                .filter { deeplink -> deeplink.value != null }
        }
        .distinctUntilChanged()
        .createWithOptionalOwner()

    fun postDeeplink(uri: Uri, isPremium: Boolean, teamSlug: String?) {
        deeplinkRelay.onNext(Nullable2(Deeplink(uri, isPremium, teamSlug)))
    }

    /**
     * Waits delay milliseconds on the computation scheduler, then runs lifecycle.connect(); each
     * failure logs and calls this again with a 500 ms delay, with no retry limit, and every
     * attempt is stored under the key socket.
     */
    fun connectSocket(delay: Long) {
        putDisposable("socket", Completable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
            .andThen(lifecycle.connect())
            .subscribeBy(onError = {
                wrapClassName().error.log(
                    "Socket error: $it"
                )

                connectSocket(500)
            }, onComplete = {
                wrapClassName().info.log("Socket connected successfully")
            }))
    }

    /**
     * Whatever uri is passed, this puts an empty value in the relay; both streams filter it out,
     * so nothing is emitted, but a later true from authState no longer replays the old link.
     */
    fun clearDeeplink(uri: Uri) {
        deeplinkRelay.onNext(Nullable2(null))
    }

    val logoutSignal: SingleLiveEvent<Unit> = SingleLiveEvent()

    /** Posted when the registration chat's skip ends the onboarding. */
    @JvmField val skipOnboardingEvent = SingleLiveEvent<Unit?>()

    /**
     * Subscribes to the current user as a Flowable keeping only the latest value under
     * backpressure; on error it logs and calls itself to subscribe again under the same key.
     */
    fun updateUserProperties() {

        putDisposable(
            key = "user_props",
            disposable = CurrentUser.userObservable.toFlowable(BackpressureStrategy.LATEST).subscribeBy(onError = {
                wrapClassName().error.logError(it.message.toString(), it)
                updateUserProperties()
            }, onNext = { result ->
                val user: User? = result
                if (user != null) {

                    // Crashlytics reports are tagged with the user id from here on.
                    FirebaseCrashlytics.getInstance().setUserId(user.id.toString())

                    // Only while Intercom holds a client (this build's Intercom keys are placeholders).
                    intercomClientOrNull()?.registerIdentifiedUser(Registration.create()
                        .withUserId(user.id.toString())
                        .withUserAttributes(UserAttributes.Builder()
                            .withCustomAttribute("Club", AppConfig.clubName())
                            .build()))

                    // The configured identity mode decides which id, if any, u.h.setUserId
                    // receives.
                    when (AppConfig.analyticsIdentity().mode) {
                        AnalyticsIdentityMode.DEFAULT -> {
                            //By default we use the id to track events
                            u.h.setUserId(user.id.toString())
                        }
                        AnalyticsIdentityMode.DEVICE_ID -> {
                            // Uses the Firebase Auth uid when a Firebase user is signed in,
                            // otherwise falls back to the user id.
                            val deviceId = FirebaseAuth.getInstance().currentUser?.uid
                            if (deviceId != null) {
                                u.h.setUserId(deviceId)
                            } else {
                                u.h.setUserId(user.id.toString())
                            }
                        }
                        AnalyticsIdentityMode.LOGGED_IN_ONLY -> {
                            // Only confirmed users are identified; any other status clears the id
                            // with null.
                            if (user.status == UserStatus.CONFIRMED) {
                                u.h.setUserId(user.id.toString())
                            } else {
                                u.h.setUserId(null)
                            }
                        }
                    }

                    // A null gender stays null in the properties; premium access alone picks
                    // PREMIUM over FREE.
                    val gender = user.gender?.toAnalyticsGender()
                    val userType = if (user.canAccessPremiumContent) UserType.PREMIUM else UserType.FREE

                    UserProperties(userType, gender).applyTo(u.h)

                    // Unconfirmed users lose the socket unless skipping the onboarding is allowed.
                    if (user.status != UserStatus.CONFIRMED && !isSkipOnboardingAllowed()) {
                        val repository = lifecycle
                        repository.disconnect()
                        repository.wrapClassName().info.log("Disconnecting app socket")
                    } else {
                        // Runs on every user emission, so each update starts a new connect attempt
                        // with no delay.
                        connectSocket(0)
                    }

                    // Every registered integration is initialized first, then the first
                    // UserDataIntegration is picked; without one, no user data is sent.
                    if (AppConfig.advancedMatching().enabled) {
                        val clazz = UserDataIntegration::class
                        val integrations = u.h.integrationRegistry.integrations
                        val list = ArrayList<Integration>()
                        for (integration in integrations) {
                            integration.ensureInitialized()
                            list.add(integration)
                        }
                        val mp = list.firstOrNull { clazz.isInstance(it) } as UserDataIntegration?
                        val sdf: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
                        if (mp != null) {
                            val email = user.email
                            val firstName = user.firstName
                            val lastName = user.lastName
                            val phoneNumber = user.phoneNumber
                            val birthday = user.birthday?.let { sdf.format(it) }
                            val singleLetterGender = user.gender?.toSingleLetterFormat()
                            val city = user.city
                            val postalCode = user.postalCode
                            val country = user.country
                            // Skips the call when CrashShieldHandler has flagged UserDataStore,
                            // and catches any throwable from building or sending the bundle,
                            // passing it to CrashShieldHandler.handleThrowable so it does not
                            // reach the subscription.
                            if (!CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
                                try {
                                    val bundle = Bundle()
                                    // Each key is added only when its field is non-null, so
                                    // missing fields are left out rather than sent empty.
                                    if (email != null) {
                                        bundle.putString("em", email)
                                    }
                                    if (firstName != null) {
                                        bundle.putString("fn", firstName)
                                    }
                                    if (lastName != null) {
                                        bundle.putString("ln", lastName)
                                    }
                                    if (phoneNumber != null) {
                                        bundle.putString("ph", phoneNumber)
                                    }
                                    if (birthday != null) {
                                        bundle.putString("db", birthday)
                                    }
                                    if (singleLetterGender != null) {
                                        bundle.putString("ge", singleLetterGender)
                                    }
                                    if (city != null) {
                                        bundle.putString("ct", city)
                                    }
                                    if (postalCode != null) {
                                        bundle.putString("zp", postalCode)
                                    }
                                    if (country != null) {
                                        bundle.putString("country", country)
                                    }
                                    UserDataStore.setUserDataAndHash(bundle)
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
                                }
                            }
                        }
                    }
                }else{
                    // A null user only logs; ids, properties and the socket keep their previous
                    // state.
                    wrapClassName().error.log("USER IS NULL")
                }
            }))
    }
}

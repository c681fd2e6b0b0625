package se.velrivik.pitch.model

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.preferences.ShopPreferences
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.model.entities.response.shop.GSSLoginState
import se.velrivik.pitch.utils.Nullable2

/**
 * The signed-in user as the app last loaded it (null when nobody is signed in), shared by every
 * screen and model rule that depends on who is using the app. One subject holds each load's result;
 * the LiveData and streams below are views of it.
 * ForzaApplication hands in the api and the shop preferences at start.
 */
object CurrentUser {

    /**
     * The app's api.PitchApi. It is held untyped and its getCurrentUser is called by name, because
     * PitchApi's models reach the app shell, which reaches this class: typed, the model could only
     * compile together with the whole app.
     */
    lateinit var api: Any

    lateinit var preferences: ShopPreferences

    /** Every load of the user, failures included; the newest is replayed to a new subscriber. */
    @JvmField
    val userSubject: BehaviorSubject<Result<User>> = BehaviorSubject.create()

    @JvmField
    val currentUserFlow = MutableLiveData<User?>()

    /** A confirmed user is signed in. */
    @JvmField
    val isLoggedIn = MutableLiveData(false)

    /**
     * A confirmed user is signed in, as the screens read it: the comment inputs show their input for it and
     * their join button (the guest's onboarding) without it, and the like buttons are enabled by it
     * (LikeButton.setLoggedIn). The shop's own sign-in is hasShopLogin.
     */
    @JvmField
    val shopStateFlow = MutableLiveData(false)

    /** Each user that loads. */
    @JvmField
    val userObservable: Observable<User> = userSubject.filter { it.isSuccess }.map { it.getOrThrow() }

    /** The user while confirmed, else an empty value. */
    @JvmField
    val confirmedUserStream: Observable<Nullable2<User>> =
        userObservable.map { Nullable2(it.takeIf { user -> user.status == UserStatus.CONFIRMED }) }

    init {
        userSubject.subscribe { result ->
            result.onSuccess { user -> latestUser = user; currentUserFlow.publish(user) }
            postStates(latestUser)
        }
    }

    /**
     * Set at once on the main thread, else handed to it in a post of its own. Not postValue: these
     * LiveData live as long as the process, and a postValue waits on the one post it has pending, so a
     * main queue dropped before that ran (a test's end) would keep every later user from the screens.
     */
    private fun <T> MutableLiveData<T>.publish(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value)
        else android.os.Handler(Looper.getMainLooper()).post { setValue(value) }
    }

    private fun postStates(user: User?) {
        isLoggedIn.publish(user?.status == UserStatus.CONFIRMED)
        shopStateFlow.publish(user?.status == UserStatus.CONFIRMED)
    }

    /** The newest loaded user, set on the thread that loaded it (currentUserFlow gets it posted). */
    @Volatile
    private var latestUser: User? = null

    @JvmStatic
    fun getCurrentUser(): User? = latestUser

    /** Publishes a user that was loaded or changed elsewhere. */
    @JvmStatic
    fun update(user: User) = userSubject.onNext(Result.success(user))

    /** Forgets the user on sign-out. */
    @JvmStatic
    fun clear() {
        latestUser = null
        userSubject.onNext(Result.failure(NoSuchElementException("signed out")))
        currentUserFlow.publish(null)
    }

    /** A user who finished sign-up; paid and streamed content asks for one. */
    @JvmStatic
    fun isConfirmed(): Boolean = getCurrentUser()?.status == UserStatus.CONFIRMED
    @JvmStatic fun isGuest(): Boolean = !isConfirmed()

    /** A registered user whose e-mail is not confirmed yet. */
    @JvmStatic
    fun requiresConfirmation(): Boolean = isConfirmed() && getCurrentUser()?.isEmailConfirmed != true

    /** Club staff, players and other roles above a fan. */
    @JvmStatic
    fun hasAllowedRole(): Boolean = getCurrentUser()?.isVerified == true

    /** The user is signed in to the shop. */
    @JvmStatic
    fun hasShopLogin(): Boolean = preferences.gssLoginState.value.login

    @JvmStatic
    fun isShopEnabled(): Boolean = isConfirmed() && hasShopLogin()

    /** The shop is turned on but its sign-in waits to be synced. */
    @JvmStatic
    fun isShopLoginRequired(): Boolean = isConfirmed() && preferences.loginEnabled.value && gssLoginRequired

    val gssLoginRequired: Boolean
        get() = preferences.gssLoginState.value.needSync

    /** Settles the shop sign-in on the current login setting and updates the shop state. */
    @JvmStatic
    fun confirmGssLogin() {
        preferences.gssLoginState.value = GSSLoginState(needSync = false, login = preferences.loginEnabled.value)
        postStates(getCurrentUser())
    }

    /** Loads the user from the backend and publishes the result, failures included. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fetch(): Single<User> = (api.javaClass.getMethod("getCurrentUser").invoke(api) as Single<User>)
        .doOnSuccess { update(it) }
        .doOnError { userSubject.onNext(Result.failure(it)) }

    @JvmStatic fun refresh(): Completable = fetch().ignoreElement()

    /** Reloads the user in the background. */
    @JvmStatic
    fun refreshUser() {
        refresh().subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    /** The loaded user, or a load when none is known yet. */
    @JvmStatic
    fun observeCurrentUser(): Single<User> = Single.defer { getCurrentUser()?.let { Single.just(it) } ?: fetch() }

    /** A refresh to chain after another call: as a source, or as the mapper of a value. */
    @JvmStatic
    fun createRefreshObserver(): RefreshObserver = RefreshObserver()

    class RefreshObserver : CompletableSource, Function<Any, CompletableSource> {
        override fun subscribe(observer: CompletableObserver) = refresh().subscribe(observer)
        override fun apply(value: Any): CompletableSource = this
    }
}

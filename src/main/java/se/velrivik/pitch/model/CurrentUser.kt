package se.velrivik.pitch.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.preferences.ShopPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.model.entities.response.shop.GSSLoginState
import se.velrivik.pitch.utils.Nullable2

/**
 * The signed-in user as the app last loaded it (null when nobody is signed in), shared by every
 * screen and model rule that depends on who is using the app. One subject holds each load's result;
 * the LiveData and streams below are views of it under the names their callers use.
 * ForzaApplication hands in the shop preferences at start (and the api, once api/PitchApi compiles:
 * the loads fetch, createUserStream, refresh, refreshUser, observeCurrentUser and
 * createRefreshObserver go through it).
 */
object CurrentUser {

    lateinit var preferences: ShopPreferences

    val shopPreferences: ShopPreferences
        get() = preferences

    /** Every load of the user, failures included; the newest is replayed to a new subscriber. */
    @JvmField
    val userSubject: BehaviorSubject<Result<User>> = BehaviorSubject.create()

    @JvmField
    val currentUserFlow = MutableLiveData<User?>()
    @JvmField val userLiveData: LiveData<User?> = currentUserFlow
    @JvmField val userData: LiveData<User?> = currentUserFlow
    @JvmField val user: LiveData<User?> = currentUserFlow
    @JvmField val liveData: LiveData<User?> = currentUserFlow
    @JvmField val currentUserLiveData: LiveData<User?> = currentUserFlow
    @JvmField val userFlow: LiveData<User?> = currentUserFlow

    /** A confirmed user is signed in. */
    @JvmField
    val isLoggedIn = MutableLiveData(false)
    @JvmField val loggedIn: LiveData<Boolean> = isLoggedIn
    @JvmField val loggedInLiveData: LiveData<Boolean> = isLoggedIn
    @JvmField val liveIsUserLoggedIn: LiveData<Boolean> = isLoggedIn

    /** The shop is open to the user (a confirmed user signed in to the shop). */
    @JvmField
    val shopStateFlow = MutableLiveData(false)
    @JvmField val shopState: LiveData<Boolean> = shopStateFlow
    @JvmField val currentUserShopEnabled: LiveData<Boolean> = shopStateFlow

    /** Each user that loads. */
    @JvmField
    val userObservable: Observable<User> = userSubject.filter { it.isSuccess }.map { it.getOrThrow() }
    @JvmField val userReplay: Observable<User> = userObservable
    @JvmField val userUpdates: Observable<User> = userObservable

    /** The user while confirmed, else an empty value. */
    @JvmField
    val confirmedUserStream: Observable<Nullable2<User>> =
        userObservable.map { Nullable2(it.takeIf { user -> user.status == UserStatus.CONFIRMED }) }

    init {
        userSubject.subscribe { result ->
            result.onSuccess { user -> currentUserFlow.postValue(user) }
            postStates(result.getOrNull())
        }
    }

    private fun postStates(user: User?) {
        isLoggedIn.postValue(user?.status == UserStatus.CONFIRMED)
        shopStateFlow.postValue(user?.status == UserStatus.CONFIRMED && ::preferences.isInitialized &&
            preferences.gssLoginState.value.login)
    }

    @JvmStatic
    fun getCurrentUser(): User? = userSubject.value?.getOrNull()

    @get:JvmName("currentUserValue")
    val currentUser: User?
        get() = getCurrentUser()

    @JvmStatic fun currentUser(): User? = getCurrentUser()
    @JvmStatic fun getUser(): User? = getCurrentUser()
    @JvmStatic fun get(): User? = getCurrentUser()

    /** Publishes a user that was loaded or changed elsewhere. */
    @JvmStatic
    fun update(user: User) = userSubject.onNext(Result.success(user))

    /** Forgets the user on sign-out. */
    @JvmStatic
    fun clear() {
        userSubject.onNext(Result.failure(NoSuchElementException("signed out")))
        currentUserFlow.postValue(null)
    }

    /** A user who finished sign-up; paid and streamed content asks for one. */
    @JvmStatic
    fun isConfirmed(): Boolean = getCurrentUser()?.status == UserStatus.CONFIRMED

    @get:JvmName("isConfirmedValue")
    val isConfirmed: Boolean
        get() = isConfirmed()

    @JvmStatic fun hasConfirmedUser(): Boolean = isConfirmed()
    @JvmStatic fun isRegistered(): Boolean = isConfirmed()
    @JvmStatic fun isRegisteredUser(): Boolean = isConfirmed()
    @JvmStatic fun isLoggedIn(): Boolean = isConfirmed()
    @JvmStatic fun isGuest(): Boolean = !isConfirmed()

    /** A registered user whose e-mail is not confirmed yet. */
    @JvmStatic
    fun requiresConfirmation(): Boolean = isConfirmed() && getCurrentUser()?.isEmailConfirmed != true
    @JvmStatic fun isUnverified(): Boolean = requiresConfirmation()

    /** Club staff, players and other roles above a fan. */
    @JvmStatic
    fun hasAllowedRole(): Boolean = getCurrentUser()?.isVerified == true

    /** The user is signed in to the shop. */
    @JvmStatic
    fun hasShopLogin(): Boolean = preferences.gssLoginState.value.login

    @JvmStatic
    fun isShopEnabled(): Boolean = isConfirmed() && hasShopLogin()

    @get:JvmName("isShopEnabledValue")
    val isShopEnabled: Boolean
        get() = isShopEnabled()

    /** The shop is turned on but its sign-in waits to be synced. */
    @JvmStatic
    fun isShopLoginRequired(): Boolean = isConfirmed() && preferences.loginEnabled.value && gssLoginRequired

    @get:JvmName("isShopLoginRequiredValue")
    val isShopLoginRequired: Boolean
        get() = isShopLoginRequired()

    val gssLoginRequired: Boolean
        get() = preferences.gssLoginState.value.needSync

    /** Settles the shop sign-in on the current login setting and updates the shop state. */
    @JvmStatic
    fun confirmGssLogin() {
        preferences.gssLoginState.value = GSSLoginState(needSync = false, login = preferences.loginEnabled.value)
        postStates(getCurrentUser())
    }
}

package app.feed2

import android.accounts.Account
import android.content.Context
import api.PitchApi
import api.PitchApi2
import app.auth.AppAccountAuthenticator
import app.preferences.SecurityPreferences
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import se.velrivik.pitch.db.ForzaDatabase
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.request.RefreshToken
import se.velrivik.pitch.model.entities.request.RegistrationRequest
import se.velrivik.pitch.model.entities.request.UserRequest
import se.velrivik.pitch.model.entities.MuteNotificationOptions
import se.velrivik.pitch.model.entities.request.MuteNotificationsRequest
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.model.entities.response.TokensResponse

/**
 * The signed-in user's session: the tokens kept in the account manager, the current user and the
 * values cached for it. AppComponent binds one instance (teamState).
 */
class UserSessionRepository(
    val authenticator: AppAccountAuthenticator,
    val api: PitchApi,
    val apiV5: PitchApi2,
    val feedRepository: FeedRepository,
    val context: Context,
    val database: ForzaDatabase,
    val securityPreferences: SecurityPreferences,
) {
    /** Values kept for the current user by key; cleared when the session ends. */
    val cache: MutableMap<String, Any?> = ConcurrentHashMap()

    /**
     * Completes once a current user is known: at once when one is loaded, else after it has been
     * fetched from the backend.
     */
    fun currentUserObservable(): Completable =
        if (CurrentUser.getCurrentUser() != null) Completable.complete() else loadStatus()

    /** Fetches the current user again and hands it to CurrentUser. */
    fun loadStatus(): Completable =
        api.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { CurrentUser.update(it) }
            .ignoreElement()

    /** Keeps the access token as the account's auth token and the refresh token as its password. */
    fun storeAuthToken(token: AuthToken) {
        val manager = authenticator.accountManager
        val account = manager.getAccountsByType(authenticator.accountType).firstOrNull()
            ?: Account(context.getString(com.ajansnaber.goztepe.R.string.app_name), authenticator.accountType)
                .also { manager.addAccountExplicitly(it, token.refreshToken, null) }
        manager.setPassword(account, token.refreshToken)
        manager.setAuthToken(account, authenticator.authTokenType, token.authToken)
    }

    /** Registers a guest user (a request with no details) and keeps its tokens and user. */
    fun createUser(): Single<TokensResponse<User>> =
        api.registerUser(RegistrationRequest(null, null, null, null, null, null, null, null, null, null, null))
            .doOnSuccess { response ->
                response.tokens?.let { storeAuthToken(AuthToken(it.access, it.refresh)) }
                CurrentUser.update(response.data)
            }

    /**
     * Saves the given fields of the current user (an edited profile, a favourite player) and
     * hands the saved user to CurrentUser. Fields left null are not sent and stay as they are.
     */
    fun updateUser(
        firstName: String? = null,
        lastName: String? = null,
        email: String? = null,
        phoneNumber: String? = null,
        birthday: java.util.Date? = null,
        birthdayMatch: se.velrivik.pitch.model.entities.response.Player? = null,
        firstSeason: java.util.Date? = null,
        gender: se.velrivik.pitch.model.entities.Gender? = null,
        streetAddress: String? = null,
        city: String? = null,
        postalCode: String? = null,
        country: String? = null,
        matchesCount: Int? = null,
        jerseysCount: Int? = null,
        isLastJerseyOwner: Boolean? = null,
        isPlayer: Boolean? = null,
        favoritePlayerId: String? = null,
        allowClubUpdates: Boolean? = null,
        jerseySize: String? = null,
    ): Single<User> = Single.defer {
        val request = UserRequest(
            favoritePlayerId, firstName, lastName, email, phoneNumber, birthday, birthdayMatch?.id, firstSeason,
            gender, streetAddress, city, postalCode, country, matchesCount, jerseysCount, isLastJerseyOwner,
            isPlayer, allowClubUpdates, jerseySize
        )
        api.updateUser(CurrentUser.getCurrentUser()?.id?.toString() ?: "me", request)
    }.subscribeOn(Schedulers.io()).doOnSuccess { CurrentUser.update(it) }

    /** Exchanges the refresh token (the account's password) for new tokens. */
    fun refreshToken(refreshToken: String): Single<AuthToken> = api.refreshUserSession(RefreshToken(refreshToken))

    /**
     * Ends the session. With endRemote the backend's session is deleted first; a failure there
     * does not keep the local session.
     */
    fun scheduleSync(endRemote: Boolean): Completable {
        val remote = if (endRemote) api.deleteUserSession().onErrorComplete() else Completable.complete()
        return remote.andThen(Completable.fromAction {
            authenticator.removeStoredAccount()
            CurrentUser.clear()
            cache.clear()
        })
    }

    /**
     * Keeps the tokens of a sign-in: an e-mail login gives both, the registration chat ends with the
     * access token alone (the refresh token kept so far stays).
     */
    fun saveTokens(token: String, refreshToken: String? = null) {
        val manager = authenticator.accountManager
        val refresh = refreshToken
            ?: manager.getAccountsByType(authenticator.accountType).firstOrNull()?.let { manager.getPassword(it) }
        storeAuthToken(AuthToken(token, refresh ?: ""))
    }

    /**
     * The app session id and the App Check token that the phone sign-in calls send (OTP request and
     * confirmation). The id is made once and kept in cache until the session ends. App Check is a
     * device attestation service with no stand-in here, so the token is empty.
     */
    fun getSessionAndCheckToken(): Single<Pair<String, String>> = Single.fromCallable {
        Pair(cache.getOrPut("app_session_id") { UUID.randomUUID().toString() } as String, "")
    }

    /**
     * The user's token at the sign-in provider [provider] (the first one listed; none gives a
     * blank token), kept in cache under the provider's name.
     */
    fun fetchUserTokens(provider: String): Single<Pair<String, String?>> =
        api.getOauthTokens(provider)
            .map { Pair<String, String?>(it.data.firstOrNull()?.token ?: "", null) }
            .doOnSuccess(MapPutAction(this, provider))

    /**
     * Mutes (for the option's minutes) or unmutes the user's notifications; forced mutes every
     * channel. After a mute with an option, an alarm updates the user once the minutes have passed.
     */
    fun setNotificationsMuted(mute: Boolean, option: MuteNotificationOptions?, forced: Boolean): Single<Boolean> {
        val whenUnmuted = MuteNotificationsHandler(option, this)
        return api.muteNotifications(MuteNotificationsRequest(mute, if (mute) option?.minutes else null, forced))
            .toSingleDefault(mute)
            .doOnSuccess { whenUnmuted(it) }
    }

    /** Combines two values into a pair, for the BiFunction the session's zips take. */
    object PairCombiner : (Any, Any) -> Pair<Any, Any> {
        override fun invoke(first: Any, second: Any): Pair<Any, Any> = first to second
    }

    companion object {
        /** Read by the merged lambdas only to load this class. */
        const val DEFAULT_FLAG = 0
    }
}

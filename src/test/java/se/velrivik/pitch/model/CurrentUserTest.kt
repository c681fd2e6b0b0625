/*
 * Signs in by e-mail against the backend at the configured base URL, then points CurrentUser at a
 * Retrofit API whose client sends the session token. A fetched user is published, and the test
 * checks that it reaches CurrentUser's observable, its confirmation checks and the shop
 * preferences, and that clear() removes it again. The second test pushes a failed reload into
 * CurrentUser's subject after a confirmed user and checks that the user stays logged in.
 * CurrentUser is shared state, so each test clears it at the end.
 */
package se.velrivik.pitch.model

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.converters.CurrentUserUpdater
import app.di2.RetrofitFactory
import app.preferences.ShopPreferences
import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.GET
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.ProdConfig

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrentUserTest {
    /** PitchApi's user/me call (PitchApi itself is not in the build yet). */
    interface UserApi {
        /**
         * Retrofit builds this interface below, with the path resolved against ProdConfig.baseUrl.
         */
        @GET("user/me")
        fun getCurrentUser(): Single<User>
    }

    @Test
    fun loadedUserIsPublishedToEveryForm() {
        // The stand-in's user (stubs/data.json) signs in by e-mail; it finished sign-up and confirmed its e-mail.
        val session = OkHttpClient().newCall(Request.Builder().url("${ProdConfig.baseUrl}session/email")
            .post("{\"email\": \"alex@example.org\", \"password\": \"changeme\"}".toRequestBody("application/json".toMediaType()))
            .build()).execute().body!!.string()
        // The token is cut from the raw response body with a pattern rather than parsed into a
        // type.
        val token = Regex("\"token\": \"([^\"]+)\"").find(session)!!.groupValues[1]
        // Every request made through this client carries the token as a Bearer Authorization
        // header, so user/me answers for the user who signed in.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        // CurrentUser's api and preferences are set before fetch() so that the fetch goes through
        // this authorized client.
        CurrentUser.api = RetrofitFactory.createRetrofit(ProdConfig.baseUrl, client, Gson()).create(UserApi::class.java)
        CurrentUser.preferences = ShopPreferences.getInstance(RuntimeEnvironment.getApplication())

        val user = CurrentUser.fetch().blockingGet()
        // Constructing the updater with the fetched user is the step that publishes it; the
        // assertions below read the published results.
        CurrentUserUpdater(user)

        assertEquals(1L, CurrentUser.userObservable.blockingFirst().id)
        assertTrue(CurrentUser.isConfirmed() && !CurrentUser.requiresConfirmation())
        assertFalse(CurrentUser.preferences.gssEmailVerificationRequired.value)
        CurrentUser.clear()
        assertFalse(CurrentUser.isConfirmed())
        assertNull(CurrentUser.getCurrentUser())
    }

    @Test
    fun aFailedReloadKeepsTheConfirmedUserSignedIn() {
        // A confirmed user is set first; the failure pushed next must not sign it out, so
        // isLoggedIn and shopStateFlow still read true.
        CurrentUser.update(User(id = 1L, status = UserStatus.CONFIRMED))
        CurrentUser.userSubject.onNext(Result.failure(java.io.IOException("offline")))
        assertTrue(CurrentUser.isLoggedIn.value!! && CurrentUser.shopStateFlow.value!!)
        // Clears the shared CurrentUser so this user does not carry into later tests.
        CurrentUser.clear()
    }
}

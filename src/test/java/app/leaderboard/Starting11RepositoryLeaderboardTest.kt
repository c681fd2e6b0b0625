package app.leaderboard

import android.app.Application
import org.robolectric.RuntimeEnvironment
import api.ClubApi
import api.PitchApi2
import app.auth.AppAccountAuthenticator
import app.channel.ChannelRepository
import app.di2.RetrofitFactory
import app.feed2.Starting11Repository
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.pitch.utils.ProdConfig

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Starting11RepositoryLeaderboardTest {

    // A failed rank request (here: no session) reads as no rank, so the leaderboard still loads.
    @Test
    fun rankFailureReadsAsNoRank() {
        val retrofit = RetrofitFactory.createRetrofit(ProdConfig.baseUrl, OkHttpClient(), Gson())
        val repository = Starting11Repository(retrofit.create(PitchApi2::class.java), retrofit.create(ClubApi::class.java),
            ChannelRepository(AppAccountAuthenticator(RuntimeEnvironment.getApplication())), Gson())
        assertEquals(null, repository.getUserRank().blockingGet().position)
    }
}

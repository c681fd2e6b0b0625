package api

import app.di2.ApiErrorInterceptor
import app.di2.HeaderInterceptor
import app.di2.RetrofitFactory
import com.google.gson.Gson
import java.net.URL
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.ProdConfig

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
class ClubApiTest {
    // The bearer token stands in for the app's token interceptor, which is not in the build yet.
    private val token = Regex("\"token\": \"([^\"]+)\"")
        .find(URL("${ProdConfig.baseUrl}user/oauth/redirect/p?state=s&code=club-test").readText())!!.groupValues[1]

    private val api = RetrofitFactory.createRetrofit(
        ProdConfig.baseUrl + "api/v5/clubs/",
        OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .addInterceptor(HeaderInterceptor()).addInterceptor(ApiErrorInterceptor()).build(),
        Gson()
    ).create(ClubApi::class.java)

    @Test
    fun postedCommentIsServedBack() {
        val posted = api.postComment("first-team", 7, CommentRequest("Up the club")).blockingGet()
        val comments = api.getFeedComments("first-team", Type.MATCH, 7, 1, 50).blockingGet()
        assertEquals("Up the club", comments.data.single { it.id == posted.id }.commentText)
    }
}

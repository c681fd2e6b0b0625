/*
 * Turns each analytics event into one HTTP request shaped by the stats session. The session's
 * headers go on every request. A GET session carries the request's four fields as query
 * parameters, and any other method posts them as JSON. Calls are queued on the OkHttp client, and
 * emit returns at once.
 */
package app.player.events

import analytics3.AnalyticsRequest
import analytics3.PlayerTimerListener
import analytics3.StatsSession
import analytics3.VideoPlayerTracker
import analytics3.ViewTimer
import app.playback.errors.PlayerFragmentHost
import app.playback.errors.PlayerLogger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import stats.HttpMethod

/**
 * The player's analytics plugin: holds the playback tracker and the player's state, times views
 * with its ViewTimer and sends each analytics event to the stats session's endpoint.
 */
class PlaybackController(
    val session: StatsSession,
    private val client: OkHttpClient = OkHttpClient(),
) {
    internal var tracker: VideoPlayerTracker? = null
    var playerState: PlayerFragmentHost? = null
    val viewTimer = ViewTimer().also { it.listener = PlayerTimerListener(this) }

    fun emit(event: AnalyticsEvent) {
        // Null session values get defaults, so none reaches the request as null: a missing
        // partnerId sends 0, and a missing user or session id sends an empty string.
        val request = AnalyticsRequest(
            event.name, session.partnerId ?: 0, session.userId.orEmpty(), session.sessionId.orEmpty()
        )
        val builder = Request.Builder()
        session.headers.forEach { (name, value) -> builder.header(name, value) }
        if (session.method == HttpMethod.GET) {
            // toHttpUrl, like url(String) in the other branch, throws on a malformed session URL,
            // and it does so in emit itself, before any call is queued.
            builder.url(
                session.url.toHttpUrl().newBuilder()
                    .addQueryParameter("eid", request.eid)
                    .addQueryParameter("pid", request.pid.toString())
                    .addQueryParameter("dhm", request.dhm)
                    .addQueryParameter("sid", request.sid)
                    .build()
            )
        } else {
            builder.url(session.url)
                .post(request.toJsonObject().toString().toRequestBody("application/json".toMediaType()))
        }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logger.log("Failed to send $request: $e")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is closed unread, which frees the connection; the status code is not
                // checked.
                response.close()
            }
        })
    }

    companion object {
        val logger = PlayerLogger(PlaybackController::class.java.simpleName)
    }
}

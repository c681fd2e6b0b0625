package sdk

import androidx.activity.u

import app.client.ApiClient
import app.client.CacheStorage
import app.client.EventException
import app.client.InMemoryTokenStore
import core.json
import core.protoBuf
import core.protobufContentType
import core.serializationContext

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType

import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.decodeFromString

import app.events.Period
import app.events.Periods
import app.events.SingleMatchResponse
import app.events.MatchDetails
import app.events.Statistics
import app.events.StatisticsResponse
import app.events.Lineups
import app.events.LineupsResponse

import app.util.MiscUtils

class MatchSdk(
    refreshToken: String,
    clientId: String,
    clientSecret: String,
    enableLogging: Boolean
) : SdkApi {

    /**
     * Exposed as a plain field to Java callers. The cache is disabled, so every call goes to the
     * network.
     */
    @JvmField
    val client: ApiClient = MiscUtils.createWithCache(
        tokenStore = InMemoryTokenStore(null, refreshToken),
        clientId = clientId,
        clientSecret = clientSecret,
        clientVersion = "0.3.1",
        cacheStorage = CacheStorage.DisabledStorage,
        enableLogging = enableLogging
    )

    override suspend fun matchPeriods(matchId: Long): Result<List<Period>> {
        return client.authorizedRequest(true) { token ->
            u.j0(this, "https://api.matchfeed.example/v2/matches/$matchId/periods?access_token=$token")
        }.unpack<Periods>().mapCatching { it.periods }
    }

    override suspend fun matchStatistics(matchId: Long): Result<Statistics> {
        return client.authorizedRequest(true) { token ->
            u.j0(this, "https://api.matchfeed.example/v1/matches/$matchId/statistics?access_token=$token")
        }.unpack<StatisticsResponse>().mapCatching {
            it.statistics
        }
    }

    override suspend fun matchLineups(matchId: Long): Result<Lineups> {
        return client.authorizedRequest(true) { token ->
            u.j0(this, "https://api.matchfeed.example/v2/matches/$matchId/lineups?access_token=$token")
        }.unpack<LineupsResponse>().mapCatching {
            it.lineups
        }
    }

    override suspend fun match(matchId: Long): Result<MatchDetails> {
        return client.authorizedRequest(true) { token ->
            u.j0(this, "https://api.matchfeed.example/v1/matches/$matchId?access_token=$token")
        }.unpack<SingleMatchResponse>().mapCatching {
            it.match
        }
    }
}

// Decodes the response body as protobuf or JSON, depending on its content type.
private suspend inline fun <reified T> Result<HttpResponse>.unpack(): Result<T> {
    // Captured first because inside the withContext block `this` is the coroutine scope, not the
    // Result.
    val result = this
    // Decoding runs on serializationContext rather than the caller's dispatcher.
    return withContext(serializationContext) {
        // mapCatching turns every throw here, including the EventException below, into a failed
        // Result, so callers never see an exception.
        result.mapCatching { response ->
            try {
                // A response without a content type fails instead of being decoded as a guessed
                // format.
                val contentType = response.contentType() ?: error("No content type specified")
                if (contentType.match(protobufContentType)) {
                    protoBuf.decodeFromByteArray<T>(response.readBytes())
                } else if (contentType.match(ContentType.Application.Json)) {
                    json.decodeFromString<T>(response.bodyAsText())
                } else {
                    error("Unsupported content type")
                }
            } catch (e: Throwable) {
                // Only host and path are logged, so the query string carrying access_token stays
                // out of the output.
                val url = response.request.url
                println("Can't deserialize response: ${url.host}${url.encodedPath}, error: $e")
                e.printStackTrace()
                // Keeps the response with the cause so callers can inspect what failed to decode.
                throw EventException(response, e)
            }
        }
    }
}

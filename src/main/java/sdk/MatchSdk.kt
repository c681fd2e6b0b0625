/*
 * Fetches one football match's periods, statistics, lineups and details by match id, each as a
 * Result. Every getter asks the shared client for an authorized request, puts the token into the
 * URL's query string, decodes the body through unpack, then uses mapCatching to take the inner
 * field out of its wrapper type. Decoding errors are logged and rethrown as EventException, and
 * mapCatching turns them into a failed Result.
 */
package sdk

import app.sdk.SdkApi

import app.client.ApiClient
import app.client.CacheStorage
import app.client.EventException
import app.client.InMemoryTokenStore
import app.client.Services.cborConfig
import app.client.Services.json
import app.client.Services.msgpackContentType
import app.client.Services.serializationDispatcher
import client.createWithCache

import io.ktor.client.request.url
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

import se.velrivik.pitch.utils.ProdConfig

class MatchSdk(
    token: String?,
    locale: String,
    countryCode: String,
    debug: Boolean
) : SdkApi {

    @JvmField
    val client: ApiClient = createWithCache(
        tokenStore = InMemoryTokenStore(null, token),
        language = locale,
        country = countryCode,
        version = "0.3.1",
        storage = CacheStorage.DisabledStorage,
        debug = debug
    )

    /**
     * Uses the v2 periods endpoint and returns only the list held in Periods.
     */
    override suspend fun getPeriods(matchId: Long): Result<List<Period>> {
        return client.authorizedRequest(true) { token ->
            url("${ProdConfig.baseUrl}v2/matches/$matchId/periods?access_token=$token")
        }.unpack<Periods>().mapCatching { it.periods }
    }

    /**
     * Unlike periods and lineups, statistics use the v1 path.
     */
    override suspend fun getStatistics(matchId: Long): Result<Statistics> {
        return client.authorizedRequest(true) { token ->
            url("${ProdConfig.baseUrl}v1/matches/$matchId/statistics?access_token=$token")
        }.unpack<StatisticsResponse>().mapCatching {
            it.statistics
        }
    }

    override suspend fun getLineups(matchId: Long): Result<Lineups> {
        return client.authorizedRequest(true) { token ->
            url("${ProdConfig.baseUrl}v2/matches/$matchId/lineups?access_token=$token")
        }.unpack<LineupsResponse>().mapCatching {
            it.lineups
        }
    }

    /**
     * Details come from the bare v1 match path and are unwrapped from SingleMatchResponse.match.
     */
    override suspend fun getMatchDetails(matchId: Long): Result<MatchDetails> {
        return client.authorizedRequest(true) { token ->
            url("${ProdConfig.baseUrl}v1/matches/$matchId?access_token=$token")
        }.unpack<SingleMatchResponse>().mapCatching {
            it.match
        }
    }
}

// Decodes the response body as MessagePack or JSON, depending on its content type.
private suspend inline fun <reified T> Result<HttpResponse>.unpack(): Result<T> {
    // The receiver is saved first, because inside the withContext lambda "this" would mean the
    // coroutine scope.
    val result = this
    // Decoding runs on serializationDispatcher rather than the caller's dispatcher.
    return withContext(serializationDispatcher) {
        result.mapCatching { response ->
            try {
                // A missing header throws here, so the catch below still wraps it as
                // EventException.
                val contentType = response.contentType() ?: error("No content type specified")
                // match ignores parameters, so "application/json; charset=utf-8" still takes the
                // JSON branch.
                if (contentType.match(msgpackContentType)) {
                    cborConfig.decodeFromByteArray<T>(response.readBytes())
                } else if (contentType.match(ContentType.Application.Json)) {
                    json.decodeFromString<T>(response.bodyAsText())
                } else {
                    error("Unsupported content type")
                }
            } catch (e: Throwable) {
                val url = response.request.url
                // Only host and encoded path are logged, which leaves the access_token query out
                // of the output.
                println("Can't deserialize response: ${url.host}${url.encodedPath}, error: $e")
                e.printStackTrace()
                // The response travels with the cause, and mapCatching turns this throw into a
                // failed Result.
                throw EventException(response, e)
            }
        }
    }
}

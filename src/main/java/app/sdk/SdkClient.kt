package app.sdk

import app.client.CacheStorage
import app.client.InMemoryTokenStore
import app.client.Services
import app.events.Lineups
import app.events.LineupsResponse
import app.events.MatchDetails
import app.events.Period
import app.events.Periods
import app.events.SingleMatchResponse
import app.events.Statistics
import app.events.StatisticsResponse
import client.createWithCache
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import se.velrivik.pitch.utils.ProdConfig

/**
 * The statistics service on the app's ktor client: [token] is its refresh token, exchanged for an
 * access token on the first call that is refused; each call sends the access token in the
 * access_token query and decodes the JSON or MessagePack body.
 */
class SdkClient(token: String?, locale: String, countryCode: String, debug: Boolean) : SdkApi {
    private val client = createWithCache(InMemoryTokenStore(null, token), locale, countryCode, "1", CacheStorage.MemoryStorage(), debug)

    override suspend fun getMatchDetails(matchId: Long): Result<MatchDetails> =
        get("v1/matches/$matchId", SingleMatchResponse.serializer()).map { it.match }

    override suspend fun getStatistics(matchId: Long): Result<Statistics> =
        get("v1/matches/$matchId/statistics", StatisticsResponse.serializer()).map { it.statistics }

    override suspend fun getPeriods(matchId: Long): Result<List<Period>> =
        get("v2/matches/$matchId/periods", Periods.serializer()).map { it.periods }

    override suspend fun getLineups(matchId: Long): Result<Lineups> =
        get("v2/matches/$matchId/lineups", LineupsResponse.serializer()).map { it.lineups }

    private suspend fun <T> get(path: String, serializer: KSerializer<T>): Result<T> =
        client.authorizedRequest(true) { accessToken ->
            method = HttpMethod.Get
            url(ProdConfig.baseUrl + path)
            parameter("access_token", accessToken)
        }.mapCatching { decode(it, serializer) }

    private suspend fun <T> decode(response: HttpResponse, serializer: KSerializer<T>): T =
        withContext(Services.serializationDispatcher) {
            val contentType = response.contentType() ?: throw IllegalStateException("No content type specified")
            when {
                contentType.match(Services.msgpackContentType) -> Services.cborConfig.decodeFromByteArray(serializer, response.readBytes())
                contentType.match(ContentType.Application.Json) -> Services.json.decodeFromString(serializer, response.bodyAsText())
                else -> throw IllegalStateException("Unsupported content type")
            }
        }
}

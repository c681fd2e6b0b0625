/*
 * Sends HTTP requests through a lazily built client and returns each outcome as a Result, wrapping
 * thrown errors, publishing them on errorFlow, and turning non-success statuses into exceptions.
 * authorizedRequest adds the stored access token and, on an UnauthorizedException when refreshing
 * is true, refreshes under refreshLock and retries once.
 */
package app.client

import errors.toException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ApiClient(
    storage: CacheStorage,
    authConfig: TokenStore,
    language: String,
    country: String,
    version: String,
    onError: (TransferEvent) -> Unit,
    debug: Boolean,
) : Loader {
    /**
     * Built on the first request rather than at construction.
     */
    private val client by lazy {
        ClientBuilder(storage, debug, language, country, version, onError)()
    }

    private val authenticator by lazy { PhoneAuth(authConfig, this) }

    /** One refresh at a time: a refresh token is good for one refresh, so a second one sent with it signs the client out. */
    private val refreshLock = Mutex()

    val authState = authenticator.isAuthenticated

    val errorFlow = MutableStateFlow<Throwable?>(null)

    override suspend fun request(
        block: HttpRequestBuilder.() -> Unit,
    ): Result<HttpResponse> =
        runCatching {
            val httpClient = client
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.block()
            httpClient.request(requestBuilder)
        }
            .recoverCatching { throw WrappedException(it) }
            .onFailure { errorFlow.value = it }
            .onSuccess { errorFlow.value = null }
            .mapCatching { response ->
                if (!response.status.isSuccess()) {
                    // errorFlow was already cleared above, so a non-success status fails the
                    // Result without appearing on errorFlow.
                    throw response.toException()
                }
                response
            }

    suspend fun authorizedRequest(
        refreshing: Boolean,
        block: HttpRequestBuilder.(accessToken: String) -> Unit,
    ): Result<HttpResponse> {
        val result = request {
            // With no stored token the block receives an empty string, and the call is still sent.
            block(authenticator.tokenStore.getAccessToken().orEmpty())
        }
        val error = result.exceptionOrNull() ?: return result
        return runCatching {
            if (error !is UnauthorizedException) {
                throw error
            }
            if (!refreshing) {
                throw error
            }
            // A failed refresh or a failed retry throws into runCatching and becomes the returned
            // failure; there is no second retry.
            val session = refreshLock.withLock { authenticator.refreshAuth() }.getOrThrow()
            request { block(session.accessToken) }.getOrThrow()
        }
    }
}

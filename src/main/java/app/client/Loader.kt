package app.client

import kv.HttpRequestBuilder
import lv.HttpResponse

interface Loader {

    /**
     * The callback configures the request builder before sending; the outcome comes back wrapped
     * in a Result.
     */
    suspend fun fetch(callback: ((HttpRequestBuilder) -> Unit)): Result<HttpResponse>

}

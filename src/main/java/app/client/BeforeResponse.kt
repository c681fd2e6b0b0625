package app.client

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse

/** Hook that lets a plugin replace each response before the caller receives it. */
object BeforeResponse : ClientHook<(HttpResponse) -> HttpResponse> {
    override fun install(client: HttpClient, handler: (HttpResponse) -> HttpResponse) {
        client.receivePipeline.intercept(HttpReceivePipeline.Before) { response ->
            ResponseMapperContinuation(this, response, handler)
        }
    }
}

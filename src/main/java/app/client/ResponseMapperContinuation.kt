package app.client

import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext

// Replaces the current subject of the receive pipeline with the mapped response.
internal suspend fun ResponseMapperContinuation(
    pipeline: PipelineContext<HttpResponse, Unit>,
    response: HttpResponse,
    block: (HttpResponse) -> HttpResponse
) {
    // The mapped value becomes the subject that every later interceptor in this phase receives.
    pipeline.proceedWith(block(pipeline.subject))
}

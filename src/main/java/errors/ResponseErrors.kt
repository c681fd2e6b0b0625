package errors

import app.client.ClientResponseException
import app.client.ServerResponseException
import app.client.UnauthorizedException
import app.client.UnexpectedResponseException
import io.ktor.client.statement.HttpResponse

/** The error for a response that is not a success, by its status class. */
fun HttpResponse.toException(): Throwable = when (status.value) {
    401 -> UnauthorizedException(this)
    in 400..499 -> ClientResponseException(this)
    in 500..599 -> ServerResponseException(this)
    else -> UnexpectedResponseException(this)
}

package app.client

import lv.HttpResponse

/**
 * The original throwable is passed on as the cause, so its stack trace stays chained.
 */
class EventException(
    response: HttpResponse,
    e: Throwable
) : Throwable(response.e().toString(), e)

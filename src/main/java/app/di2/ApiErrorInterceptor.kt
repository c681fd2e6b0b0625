/*
 * Every unsuccessful HTTP response is turned into a thrown ForzaException after its body is
 * parsed. Successful responses pass through untouched.
 */
package app.di2

import okhttp3.Interceptor
import okhttp3.Response
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.NoMoreStepsError
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.ForceUpdateDialogEvent

class ApiErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val okHttpCall = chain.proceed(chain.request())
        if (okHttpCall.isSuccessful) {
            return okHttpCall
        }
        val exception = ForzaException(okHttpCall)
        exception.parseBody()
        // An invalid client version first publishes a force-update event and then throws the
        // ForzaException. A message containing "no more steps" (case-sensitive, since ignoreCase
        // is false) throws NoMoreStepsError instead.
        if (exception.errorCode == "invalid_client_version") {
            AppEvents.eventSubject.onNext(
                ForceUpdateDialogEvent(
                    exception
                )
            )
        } else if (exception.errorMessage.contains("no more steps", false)) {
            throw NoMoreStepsError(exception)
        }
        throw exception
    }
}

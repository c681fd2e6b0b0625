package app.feed2

import io.reactivex.Completable
import se.velrivik.pitch.model.entities.request.OtpCodeRequest

class SendOtpCodeFunction(val target: UserSessionRepository, val code: String) :
    (Pair<String, String>) -> Completable {
    /**
     * Asks the backend to send the sign-in code to the phone number (code). The pair's first value
     * (the app session id) goes into the request; the second, the App Check token, is passed
     * separately to the call.
     */
    override fun invoke(it: Pair<String, String>): Completable {
        return target.api.createUserSession(OtpCodeRequest(it.first, code), it.second)
    }
}

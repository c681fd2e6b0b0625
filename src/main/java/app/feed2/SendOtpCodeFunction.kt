package app.feed2

import se.velrivik.pitch.model.entities.request.OtpCodeRequest

class SendOtpCodeFunction(val target: UserSessionRepository, val code: String) :
    (Pair<String, String>) -> io.reactivex.Completable {
    /**
     * The pair's first value goes into the request with the code. The second is passed separately
     * to the call.
     */
    override fun invoke(it: Pair<String, String>): io.reactivex.Completable {
        return target.api.createUserSession(OtpCodeRequest(it.first, code), it.second)
    }
}

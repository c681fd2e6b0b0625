/*
 * Confirms a phone number. pair.first goes into the ConfirmPhoneRequest as the third field and
 * pair.second is the second argument to confirmUserPhone; both must be Strings or the cast throws.
 */
package app.feed2

import app.tortavo.UserSwitchConsumer
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.model.entities.request.ConfirmPhoneRequest

internal class PhoneConfirmer(private val session: UserSessionRepository, private val phone: String, private val code: String) : Function1<Pair<Any?, Any?>, Any> {
    override fun invoke(pair: Pair<Any?, Any?>): Any {
        val confirmation = session.api
            .confirmUserPhone(ConfirmPhoneRequest(phone, code, pair.first as String), pair.second as String)
        // On success, the emitted AuthToken is handed through UserSwitchConsumer(2) to TokenSaver.
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(confirmation, UserSwitchConsumer(2) { TokenSaver(session)(it as AuthToken) })
    }
}

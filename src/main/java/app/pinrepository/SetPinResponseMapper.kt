package app.pinrepository

import io.reactivex.Completable
import io.reactivex.functions.Function
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.SavePublicKeyResult
import se.velrivik.pitch.repository.biometric.PinCodeRepository

/**
 * Keeps the key hash the backend answered with, where it gave one, and the user the PIN is for: the PIN login asks
 * the backend's challenge for that user.
 */
class SetPinResponseMapper(private val repository: PinCodeRepository) : Function<SavePublicKeyResult, Completable> {
    override fun apply(result: SavePublicKeyResult): Completable = Completable.fromAction {
        result.publicKeyHash?.let { repository.securePrefs.pinKeyHash.value = it }
        CurrentUser.getCurrentUser()?.let { repository.securePrefs.userId.value = it.id.toString() }
    }
}

package app.enroll

import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.repository.biometric.BiometricRepository

/** Keeps the id of the user a biometric key is enrolled for; challenges are asked for that user. */
class EnrollUserCallback(private val repository: BiometricRepository) : Consumer<User> {
    override fun accept(user: User) {
        repository.securePrefs.userId.value = user.id.toString()
    }
}

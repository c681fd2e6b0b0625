package se.velrivik.pitch.model

/** A guest user that the backend failed to register, kept for the crash log with the error that caused it. */
class RegisterUserError(message: String, cause: Throwable) : Exception(message, cause)

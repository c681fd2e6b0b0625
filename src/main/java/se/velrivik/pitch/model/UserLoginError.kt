package se.velrivik.pitch.model

/** A failed login step, kept for the crash log with the error that caused it. */
class UserLoginError(message: String, cause: Throwable) : Exception(message, cause)

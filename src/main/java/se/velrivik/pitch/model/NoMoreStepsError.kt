package se.velrivik.pitch.model

/** The backend said a chat has no more steps to go back or forward to. */
class NoMoreStepsError(cause: ForzaException) : Exception(cause.errorMessage, cause)

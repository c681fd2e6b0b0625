package se.velrivik.pitch.model

/** A shop payment whose finalization failed, as reported to the crash reporter; the failure is its cause. */
class PaymentFinalizationException(cause: Throwable) : Exception(cause)

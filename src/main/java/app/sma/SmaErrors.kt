package app.sma

import se.velrivik.pitch.model.entities.response.onboarding.Answer

/** The error of an answer that lacks the field its step sends (a file name, a title or a text). */
fun missingFieldException(answer: Answer): Throwable =
    IllegalArgumentException("Answer ${answer.id} of step ${answer.stepId} lacks the field its step sends")

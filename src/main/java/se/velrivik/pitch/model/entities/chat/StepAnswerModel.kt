package se.velrivik.pitch.model.entities.chat

/** An answer on its way to the backend: the step it answers and the body sent. */
data class StepAnswerModel(val stepId: String, val stepAnswer: StepAnswer)

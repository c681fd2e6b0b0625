package se.velrivik.pitch.ui.fragment.social

import se.velrivik.pitch.model.entities.social.Question

/**
 * This property reference serves wherever a Question-to-shared function is expected.
 */
val QuestionSharedProperty = Question::shared

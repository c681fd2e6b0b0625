package se.velrivik.pitch.ui.fragment.social

import se.velrivik.pitch.model.entities.social.Question

/**
 * This property reference serves wherever a Question-to-complexKey function is expected.
 */
val QuestionComplexKeyProperty = Question::complexKey

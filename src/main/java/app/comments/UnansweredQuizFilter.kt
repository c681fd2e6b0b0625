/*
 * True only for questions of type QUIZ whose isAnswered flag is false.
 */
package app.comments

import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType

internal val unansweredQuizFilter = { it: Question -> it.type == QuestionType.QUIZ && !it.isAnswered }

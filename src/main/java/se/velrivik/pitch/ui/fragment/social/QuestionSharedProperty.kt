/*
 * Question::shared, cast unchecked to a KProperty1 over any receiver.
 */
package se.velrivik.pitch.ui.fragment.social

import kotlin.reflect.KProperty1
import se.velrivik.pitch.model.entities.social.Question

@Suppress("UNCHECKED_CAST")
val QuestionSharedProperty = Question::shared as KProperty1<Any, *>

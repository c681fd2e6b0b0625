/*
 * Question::complexKey, cast unchecked so it fits where a KProperty1<Any, *> is expected.
 */
package se.velrivik.pitch.ui.fragment.social

import kotlin.reflect.KProperty1
import se.velrivik.pitch.model.entities.social.Question

@Suppress("UNCHECKED_CAST")
val QuestionComplexKeyProperty = Question::complexKey as KProperty1<Any, *>

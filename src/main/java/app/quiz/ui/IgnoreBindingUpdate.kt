/*
 * A bind step for Question items that does nothing, and the bindingHandler
 * QuizAnsweredBindingBuilder starts with.
 */
package app.quiz.ui

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.social.Question

internal object IgnoreBindingUpdate : Function4<ViewDataBinding, Question, Int, Int, Unit> {
    override fun invoke(
        p1: ViewDataBinding,
        p2: Question,
        p3: Int,
        p4: Int
    ) {
    }
}

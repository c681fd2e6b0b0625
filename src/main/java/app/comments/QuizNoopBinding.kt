/*
 * Binding callback for quiz Question items that ignores every argument and does nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.social.Question

object QuizNoopBinding : (ViewDataBinding, Question, Int, Int) -> Unit {
    override fun invoke(
        p1: ViewDataBinding,
        p2: Question,
        p3: Int,
        p4: Int
    ) {
    }
}

/*
 * Binding handler that does nothing. It is AnswerAdapterBuilder's default, so bound Answer items
 * get no extra binding work.
 */
package app.onboarding5

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.onboarding.Answer

object NoOpBindingHandler : (ViewDataBinding, Answer, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Answer, p3: Int, p4: Int) {
    }
}

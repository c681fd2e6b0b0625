/*
 * Binding callback that makes each bound answer row's root clickable, attaching a fresh
 * AnswerItemClickListener tied to that answer and the WelcomeFragment.
 */
package app.onboarding5

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerBindingCallback(private val handler: WelcomeFragment) : (ViewDataBinding, Answer, Int, Int) -> Unit {

    override fun invoke(binding: ViewDataBinding, answer: Answer, pos: Int, size: Int) {
        val listener = AnswerItemClickListener(answer, handler)

        binding.root.setOnClickListener(listener)
    }
}

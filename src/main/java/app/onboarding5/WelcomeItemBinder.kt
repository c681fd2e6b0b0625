package app.onboarding5

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.onboarding.Answer

/** Binds a welcome answer's row: a tap acts on that answer (AnswerItemClickListener). */
class WelcomeItemBinder(private val fragment: WelcomeFragment) : (ViewDataBinding, Answer, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, answer: Answer, position: Int, itemCount: Int) {
        binding.root.setOnClickListener(AnswerItemClickListener(answer, fragment))
    }
}

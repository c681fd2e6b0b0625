/*
 * Contract for a chat step's input panel: callers set the step and answer options, then take the
 * fragment to show, and can test whether a fragment is this panel's.
 */
package se.velrivik.pitch.model.entities.onboarding

import androidx.fragment.app.Fragment
import app.onboarding5.OnboardingStepFragment
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step

sealed interface ChatKeyboard {
    val displayFragment : OnboardingStepFragment<*>

    val needCard : Boolean

    fun setupAnswerOptions(answers : List<Answer>)

    fun setupStep(step : Step)

    fun checkInstance(fragment : Fragment?) : Boolean
}

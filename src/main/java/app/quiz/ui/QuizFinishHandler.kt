/*
 * Navigates up from the quiz content screen on every call, whatever the Boolean, null included.
 */
package app.quiz.ui

import se.velrivik.pitch.ui.fragment.social.QuizContentFragment

class QuizFinishHandler(
    private val fragment: QuizContentFragment
) : (Boolean?) -> Unit {

    override fun invoke(shouldFinish: Boolean?) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }

}

package app.quiz.ui

import se.velrivik.pitch.ui.fragment.social.QuizContentFragment

class QuizFinishHandler(
    private val fragment: QuizContentFragment
) : (Boolean?) -> Unit {

    /**
     * shouldFinish is not checked, so every emission acts, false and null included.
     */
    override fun invoke(shouldFinish: Boolean?) {
        com.google.android.gms.internal.cast.d0_2.h(fragment).r()
    }

}

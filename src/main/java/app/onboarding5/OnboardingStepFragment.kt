/*
 * Base for onboarding step screens that bind a layout through BaseBindingFragment under the
 * onboarding theme. currentStep is lateinit and throws if read before it is set, while answers may
 * stay null.
 */
package app.onboarding5

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.hideKeyboardFromActivity

abstract class OnboardingStepFragment<T : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BaseBindingFragment<T>(layoutResId) {

    lateinit var currentStep: Step

    @JvmField
    var answers: List<Answer>? = null

    /**
     * Hides the keyboard first, then removes this fragment with a bottom slide-out animation.
     */
    fun removeWithSlideAnimation() {
        activity?.hideKeyboardFromActivity()
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0)
            .remove(this)
            .commit()
    }

    override val themeResId: Int? = R.style.AppTheme_Onboarding
}

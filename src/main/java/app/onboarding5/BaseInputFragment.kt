/*
 * Base for text-entry onboarding steps: subclasses supply the input text and the submit and done
 * handlers, and the base derives a validity LiveData from that text. Binding the view schedules
 * the soft keyboard to open, and destroying the view hides it.
 */
package app.onboarding5

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.databinding.TextFieldBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.hideKeyboardFromActivity
import se.velrivik.pitch.utils.showSoftInputDelayed

abstract class BaseInputFragment(
    val position: Int,
    val validator: Function1<String, Boolean>,
    val isRequired: Boolean,
    protected val step: Step
) : OnboardingStepFragment<TextFieldBinding>(R.layout.onboarding_v2_answers_input_text) {

    /**
     * Lazy, so the abstract inputText is read only on first access, after the subclass is
     * initialized, and never from this base constructor.
     */
    val liveData: LiveData<Boolean> by lazy {
        inputText.map(EmptyStringAsInputCheck(this))
    }

    abstract val inputText: MutableLiveData<String>

    abstract fun onInputSubmitted()

    abstract fun onEditingDone()

    override fun onBindingCreated(binding: TextFieldBinding, savedInstanceState: Bundle?) {
        // Posted with a 300 ms delay on the field's own message queue, so the keyboard request
        // runs after this method returns.
        binding.textFields.postDelayed(ShowKeyboardTask(binding), 300)
    }

    final override fun onDestroyView() {
        requireActivity().hideKeyboardFromActivity()
        super.onDestroyView()
    }

    private class ShowKeyboardTask(private val binding: TextFieldBinding) : Runnable {
        override fun run() {
            binding.textFields.showSoftInputDelayed()
        }
    }
}

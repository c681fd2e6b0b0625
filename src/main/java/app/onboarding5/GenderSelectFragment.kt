/*
 * Fills a curved wheel picker with one label per distinct gender found in the step's answers,
 * preloads the answers' images and stores the genders in the activity-scoped profile form. It then
 * observes the picker so a GenderSelectionHandler receives each selection. The lazy adapter and
 * presenceLiveData expose the chosen answer and whether one exists.
 */
package app.onboarding5

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MediatorLiveData
import com.ajansnaber.goztepe.R
import com.squareup.picasso.Picasso
import app.login2.OnboardingViewModel
import app.databinding.WheelPickerBinding
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.WheelPickerLiveData
import se.velrivik.pitch.utils.observeFragmentView

class GenderSelectFragment : OnboardingStepFragment<ViewDataBinding>(R.layout.onboarding_v2_answers_select_jersey_gender) {
    val viewModel by activityViewModels<OnboardingViewModel>()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The layout's binding must be a WheelPickerBinding; any other type throws here.
        val wheelBinding  = binding as WheelPickerBinding
        // When answers is null the picker gets no data, but styling and observation below still
        // run.
        answers?.apply {

            val picker = wheelBinding.wheelPicker

            fun preloadImages() {
                mapNotNull { it.imageUrl }.forEach {
                    // fetch only warms Picasso's cache with no target view, so later loads of the
                    // same URLs can be served from it.
                    Picasso.get().load(it).priority(Picasso.Priority.HIGH).fetch()
                }
            }

            fun getGenders(): List<Gender> {
                // Answers with a null value are dropped before their genders are read.
                val answerList = filter { it.value != null }
                val genderList = answerList.mapNotNull { it.gender }

                // Duplicates collapse to one entry; for example, three answers that map to two
                // genders give a picker with two rows.
                return genderList.distinct()
            }

            fun setupWheelPicker() {
                val genders = getGenders()
                val genderNames = genders.map { getString(it.textResId) }
                picker.setData(genderNames)
                // Both lists come from the same genders list, so row n's label and row n's Gender
                // stay aligned.
                picker.setListenerData(genders)
                viewModel.profileForm.genders.value = genders.toList()

            }


            preloadImages()
            setupWheelPicker()
            }

        wheelBinding.wheelPicker.apply {
            setCurved(true)
            setAtmospheric(true)
        }

        observeFragmentView(WheelPickerLiveData(wheelBinding.wheelPicker), this, GenderSelectionHandler(this))
    }

    val adapter: MediatorLiveData<Answer> by lazy {
        GenderAnswerViewModel(this)
    }


    val presenceLiveData: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            // The first value is posted when the lazy property is first read, so it never waits
            // for a change in adapter.
            postValue(adapter.value != null)
            // The value then tracks adapter and is true only while an answer is selected.
            addSource(adapter) { postValue(it != null) }
        }
    }

}

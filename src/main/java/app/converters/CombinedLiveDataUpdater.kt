/*
 * Posts true only when the incoming value and the view model's lastNameValidity are both true; a
 * null validity counts as false.
 */
package app.converters

import androidx.lifecycle.MutableLiveData

class CombinedLiveDataUpdater(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: OnboardingProfile
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        val combinedValue: Boolean = value && (viewModel?.lastNameValidity?.value ?: false)
        liveData.postValue(combinedValue)
    }
}

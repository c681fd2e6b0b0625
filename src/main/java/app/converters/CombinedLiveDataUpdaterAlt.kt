/*
 * Posts true only when the incoming value and the view model's firstNameValidity are both true; a
 * missing validity value counts as false.
 */
package app.converters

import androidx.lifecycle.MutableLiveData

class CombinedLiveDataUpdaterAlt(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: OnboardingProfile
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        val combinedValue: Boolean = value && (viewModel?.firstNameValidity?.value ?: false)
        liveData.postValue(combinedValue)
    }
}

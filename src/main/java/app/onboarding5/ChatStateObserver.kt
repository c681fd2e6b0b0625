/*
 * Forwards each boolean it receives to CanSubmitInitializer.updateCanSubmit, together with the
 * host fragment and its visibility live data.
 */
package app.onboarding5

import androidx.lifecycle.MediatorLiveData

internal class ChatStateObserver(private val host: PhoneAnswerInputFragment, private val visibleLiveData: MediatorLiveData<Boolean>) : (Boolean) -> Unit {
    override fun invoke(hungWait: Boolean) {
        PhoneAnswerInputFragment.CanSubmitInitializer.updateCanSubmit(host, visibleLiveData, hungWait)
    }
}

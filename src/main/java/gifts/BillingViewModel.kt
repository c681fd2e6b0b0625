/*
 * Minimal billing view model that holds a one-shot loading event; on clear, it runs the base
 * cleanup and then disconnects the player controller.
 */
package gifts

import android.app.Application
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class BillingViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val loading = SingleLiveEvent<Boolean>()

    override fun onCleared() {
        super.onCleared()

        playerController.disconnect()
    }
}

/*
 * Holds two observable event channels for the verification screens: one carries the verify
 * outcome, the other an error message string.
 */
package app.collectid

import android.app.Application
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.entities.collectid.CollectIdVerifyResponse
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class CollectIdViewModel(
        application: Application
) : ComponentDelegatingApplication(application) {
    val verifyResult = SingleLiveEvent<CollectIdVerifyResponse>()
    val errorMessage = SingleLiveEvent<String>()
}

/*
 * Holds only a loading flag as single-delivery events, which the refresh handlers post to.
 */
package app.login2

import android.app.Application
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class RefreshUserViewModel(app: Application) : ComponentDelegatingApplication(app) {
    val loading = SingleLiveEvent<Boolean>()
}

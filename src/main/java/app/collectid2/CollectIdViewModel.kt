/*
 * Holds what collect-id screens observe: a product history list plus two event holders, one
 * carrying product history items and one carrying strings.
 */
package app.collectid2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistory
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class CollectIdViewModel(app: Application) : ComponentDelegatingApplication(app) {

  /**
   * Starts as null rather than an empty list until a value is set.
   */
  @JvmField val productHistory = MutableLiveData<List<CollectIdProductHistory>>(null)
  val productEvents = SingleLiveEvent<CollectIdProductHistory>()
  val messages = SingleLiveEvent<String>()

}

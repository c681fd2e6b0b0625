package predictor

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.feed2.MiveTixRepository
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction
import se.velrivik.pitch.utils.ComponentDelegatingApplication

/** One user's score prediction for a match, as the friend's prediction screen shows it. */
class UserPredictViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val repository: MiveTixRepository get() = formatter

    val prediction = MutableLiveData<MiveTixPrediction>()

    /** A failed load, for a toast. */
    val errorToast = SingleLiveEvent<Unit>()
}

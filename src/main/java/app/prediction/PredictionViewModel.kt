package app.prediction

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import app.feed2.MiveTixRepository
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction
import se.velrivik.pitch.utils.ComponentDelegatingApplication

/**
 * The score prediction screen's state: one score a team (first = home, second = away), the one
 * the picker edits, and the outcome of confirming them.
 */
class PredictionViewModel(app: Application) : ComponentDelegatingApplication(app) {

    enum class HalfType { FIRST, SECOND }

    val repository: MiveTixRepository get() = formatter

    @JvmField val firstScore = MutableLiveData<String>()
    @JvmField val secondScore = MutableLiveData<String>()
    @JvmField val selectedHalf = MutableLiveData<HalfType>()

    /** The score of the team just selected, for the picker to show. */
    val onItemSelected = SingleLiveEvent<String>()

    /** A prediction can be confirmed once both teams have a score. */
    @JvmField val confirmEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { _: String? -> value = firstScore.value != null && secondScore.value != null }
        addSource(firstScore, update)
        addSource(secondScore, update)
    }

    /** A failed confirmation, for a toast. */
    @JvmField val message = SingleLiveEvent<Unit>()

    /** The confirmed prediction as the backend kept it. */
    @JvmField val onPrediction = SingleLiveEvent<MiveTixPrediction>()

    init {
        selectHalf(HalfType.FIRST)
    }

    fun selectHalf(half: HalfType) {
        selectedHalf.value = half
        val score = if (half == HalfType.FIRST) firstScore else secondScore
        // An unset score starts at the picker's lowest value.
        if (score.value == null) score.value = "0"
        onItemSelected.value = score.value
    }
}

package mivetix

import android.widget.NumberPicker
import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment
import viewmodel.PredictScoreViewModel.Team

class ScoreValueListener(val fragment: PredictScoreFragment) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        val viewModel = fragment.predictionViewModel
        // The picked value becomes the score of the team currently being edited
        when(viewModel.selectedTeam.value) {
            // postValue lands on the main thread later. With no team selected, the picked value is
            // dropped.
            Team.HOME -> viewModel.homeScore.postValue(newVal.toString())
            Team.AWAY -> viewModel.awayScore.postValue(newVal.toString())
            else -> {}
        }
    }
}

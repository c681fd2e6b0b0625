package app.prediction

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.model.entities.miveTix.ConfirmScoreBody
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class PredictionViewModelTest {
    // Scores picked for both teams on the score prediction screen enable its confirm, which
    // (FragmentPredictScoreBinding) sends them through the view model's repository; the backend's
    // answer is the prediction the screen then shows, home score first.
    @Test
    fun confirmedScoresComeBackAsThePrediction() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))
            .get(PredictionViewModel::class.java)
        viewModel.confirmEnabled.observeForever { }
        viewModel.firstScore.value = "2"
        viewModel.selectHalf(PredictionViewModel.HalfType.SECOND)
        viewModel.secondScore.value = "1"
        assertEquals(true, viewModel.confirmEnabled.value)

        val prediction = viewModel.repository.forzaApiV5
            .submitScorePrediction(1L, ConfirmScoreBody(viewModel.secondScore.value!!.toInt(), viewModel.firstScore.value!!.toInt()))
            .map { it.toScorePrediction() }.blockingGet()
        assertEquals(listOf(2, 1), listOf(prediction.firstTeamScore, prediction.secondTeamScore))
    }
}

/*
 * Hands each loaded AdBanner to the view model's adBanner through postValue.
 */
package app.quiz.ui

import se.velrivik.pitch.model.entities.response.AdBanner

internal class AdBannerLoadedLambda(
    private val viewModel: QuizViewModel
) : Function1<AdBanner, Unit> {
    override fun invoke(event: AdBanner) {
        viewModel.adBanner.postValue(event)
    }
}

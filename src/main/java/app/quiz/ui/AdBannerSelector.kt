/*
 * Sorts a loaded banner list into the view model, posting one banner into each of two LiveData
 * slots by matching identifier.
 */
package app.quiz.ui

import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.ui.fragment.social.SocialViewModel

class AdBannerSelector(
    private val fragment: SocialViewModel
) : (List<AdBanner>) -> Unit {

    override fun invoke(banners: List<AdBanner>) {
        // find keeps the first match only; when nothing matches, null is posted and that slot is
        // cleared.
        fragment.answeredAdLiveData.postValue(banners.find {
            it.identifier == "social_unanswered_first_banner"
        })
        fragment.unansweredAdLiveData.postValue(banners.find {
            it.identifier == "social_unanswered_second_banner"
        })
    }

}

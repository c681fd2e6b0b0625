/*
 * Shows the quiz rules screen. On creation it hands the quiz from the navigation arguments to the
 * shared QuizViewModel, where the other quiz fragments read it. On each resume it loads the feed
 * banners and keeps the explanation banner in the view model. bannerClickListener handles taps on
 * a banner: it logs an analytics event for the explanation banner and opens the banner's link when
 * one is set.
 */
package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle
import androidx.activity.u
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.databinding.CommonViewsBinding
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.openUrl
import se.velrivik.pitch.utils.wrapClassName
import app.quiz.ui.QuizRulesFragmentArgs
import app.quiz.ui.QuizViewModel
import analytics2.ViewEvent
import app.analytics.event.QuizExplanationBannerEvent
import app.chat.listeners.ItemClickListener
import com.ajansnaber.goztepe.R

class QuizRulesFragment : BaseBindingFragment<CommonViewsBinding>(R.layout.fragment_quiz_rules) {

    override val analyticsScreen: ViewEvent = ViewEvent.QuizView

    val viewModel: QuizViewModel by activityViewModels()

    private val navArgs by navArgs<QuizRulesFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postValue applies the value later on the main thread, so observers see the quiz only
        // after this call has returned.
        viewModel.quiz.postValue(navArgs.quiz)
    }

    val bannerClickListener: ItemClickListener<Any> = object : ItemClickListener<Any> {
        override fun onItemClick(item: Any) {
            // The cast means the listener must be given only AdBanner items; any other type throws
            // ClassCastException.
            val ad = item as AdBanner
            if (ad.identifier == "quiz_explanation_baner") {
                QuizExplanationBannerEvent.collectEvents(u.h)
            }
            // A banner with no link opens nothing, and neither does a tap while the fragment has
            // no context.
            ad.link?.let {
                context?.openUrl(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Runs on every resume, so banners reload each time the screen returns.
            // The explanation banner goes to adBanner (null when the club has none); a failure is only logged.
            val banners = localization.fetchFeedBanners().doOnSuccess { list -> adBanner.postValue(list.find { it.identifier == "quiz_explanation_baner" }) }
            // The success callback is empty because doOnSuccess has already posted the banner.
            putDisposable("load_quiz_explanation_ad_banners", banners.subscribe({}, { wrapClassName().e.logError("Can't load the ad banners: ${it.message}", it) }))
        }
    }
}

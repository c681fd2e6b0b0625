package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle
import androidx.activity.u
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.databinding.CommonViewsBinding
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.utils.DataBindingBase
import se.velrivik.pitch.utils.openUrl
import social.QuizAdBannerLoadErrorHandler
import social.QuizAdBannerSelector
import app.quiz.ui.QuizRulesFragmentArgs
import app.quiz.ui.QuizViewModel
import analytics2.ViewEvent
import app.analytics.event.QuizExplanationBannerEvent
import app.chat.listeners.ItemClickListener
import com.ajansnaber.goztepe.R

class QuizRulesFragment : DataBindingBase<CommonViewsBinding>(R.layout.fragment_quiz_rules) {

    override fun getAnalyticsScreen(): ViewEvent = ViewEvent.QuizView

    private val viewModel: QuizViewModel by activityViewModels()

    private val navArgs by navArgs<QuizRulesFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shares the quiz through the activity-scoped ViewModel. postValue is applied later on the
        // main thread, so reads right after this may still see the old value.
        viewModel.quiz.postValue(navArgs.quiz)
    }

    private val bannerClickListener = object : ItemClickListener() {
        override fun onItemClick(item: Any) {
            val ad = item as AdBanner
            // Only the explanation banner logs an event. Any banner with a link still opens it.
            if (ad.identifier == "quiz_explanation_baner") {
                QuizExplanationBannerEvent.collectEvents(u.h)
            }
            ad.link?.let {
                context?.openUrl(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Runs on every resume, so banners reload each time the screen returns.
            val banners = f_2(adRepository.getBanners("quiz_explanation_baner"), QuizAdBannerSelector(this))
            putDisposable("load_quiz_explanation_ad_banners", i_2(banners, QuizAdBannerLoadErrorHandler(this)).k())
        }
    }
}

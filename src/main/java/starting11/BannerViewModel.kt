package starting11

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.rx.single.f_2
import app.rx.single.i_2
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class BannerViewModel(app:Application): ComponentDelegatingApplication(app) {
    val starting11BannerUrl = MutableLiveData<String>()
    val miveTixBannerUrl = MutableLiveData<String>()
    val adsEnabled = MutableLiveData<Boolean>()

    /**
     * Both banner requests start at construction, each kept through addDisposable under its own
     * key.
     */
    init {
        f_2(i_2(adRepository().getAdBanner("starting11_banner"), Starting11BannerConsumer(this)), Starting11LogoErrorHandler(this))
            .k()
            .apply { addDisposable("starting-11-partner-logo-url", this) }

        // adsEnabled holds the feature setting read once here; later setting changes are not
        // reflected.
        adsEnabled.postValue(AppConfig.settings.features().adsEnabled)

        f_2(i_2(adRepository().getAdBanner("score_predictor_banner"), MiveTixBannerConsumer(this)), MiveTixLogoErrorHandler(this))
            .k()
            .apply { addDisposable("score-predictor-partner-logo-url", this) }
    }
}

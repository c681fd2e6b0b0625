/*
 * Holds two partner banner image URLs and an ads flag as LiveData. At construction it requests
 * both banners by key; on success each handler posts the image link to its own LiveData, and on
 * error the handler only logs, leaving that URL unset.
 */
package starting11

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class BannerViewModel(app:Application): ComponentDelegatingApplication(app) {
    val starting11BannerUrl = MutableLiveData<String>()
    val miveTixBannerUrl = MutableLiveData<String>()
    @JvmField val adsEnabled = MutableLiveData<Boolean>()

    /**
     * Both banner requests start at construction, each kept through putDisposable under its own
     * key.
     */
    init {
        // The empty subscribe callbacks only start the request; results reach the LiveData through
        // doOnSuccess and doOnError.
        localization.getAdBanner("starting11_banner").doOnSuccess(Starting11BannerConsumer(this))
            .doOnError(Starting11LogoErrorHandler(this))
            .subscribe({ }, { })
            .apply { putDisposable("starting-11-partner-logo-url", this) }

        adsEnabled.postValue(AppConfig.settings.features().adsEnabled)

        localization.getAdBanner("score_predictor_banner").doOnSuccess(MiveTixBannerConsumer(this))
            .doOnError(MiveTixLogoErrorHandler(this))
            .subscribe({ }, { })
            .apply { putDisposable("score-predictor-partner-logo-url", this) }
    }
}

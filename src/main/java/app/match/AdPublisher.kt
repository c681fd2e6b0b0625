/*
 * Takes a WebViewAd and posts it to the wrapped MutableLiveData, so observers receive it on the
 * main thread.
 */
package app.match

import androidx.lifecycle.MutableLiveData
import ads.WebViewAdContent.WebViewAd

class AdPublisher(private val liveData: MutableLiveData<WebViewAd>) : Function1<WebViewAd, Unit> {
    override fun invoke(ad: WebViewAd) {
        liveData.postValue(ad)
    }
}

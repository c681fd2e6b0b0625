/*
 * Holds a sticker shop screen's state as LiveData and observable lists, filled by Rx requests that
 * run on the io scheduler and post their results back. loadProduct fetches one product by id,
 * publishes it with its image URLs and switches loading on and off around the call. loadStickers
 * publishes a sticker list, or reacts to a failure according to its error code. Each subscription
 * is handed to putDisposable under a fixed key, so repeated calls register under the same key.
 */
package app.shop

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.jersey.shop.JerseyInscriptionViewModel
import app.livedata.single.SingleLiveEvent
import app.preferences.ShopPreferences
import events.ActionEvent
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.AutoResetLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class StickerShopViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val productInfos = ObservableList<ProductInfo>()
    val imageUrls = ObservableList<String>()
    val product = MutableLiveData<Product>()
    val loading = MutableLiveData(false)
    val events = AutoResetLiveData<AddedProduct>()
    val successEvents = SingleLiveEvent<Boolean>()
    val messageEvents = SingleLiveEvent<ActionEvent>()
    val refreshEvents = SingleLiveEvent<Void?>()

    val stickerRepository: ShopPreferences by lazy {
        ShopPreferences.getInstance(appContext)
    }

    /**
     * Built eagerly during construction, so it forces the lazy stickerRepository to load at that
     * moment.
     */
    val stickerFormatter =
        JerseyInscriptionViewModel(stickerRepository, appContext.resources)

    val stickerInfos by lazy {
        stickerRepository.inscriptionStep.asLiveData()
    }

    val pendingEvents = SingleLiveEvent<Void?>()

    /**
     * Both flows map the same inscriptionOption source; being lazy, they are created on first
     * read, after construction has finished.
     */
    val productFlow by lazy {
        stickerFormatter.inscriptionOption.map(InscriptionSourceMapper(this))
    }

    val stickersFlow by lazy {
        stickerFormatter.inscriptionOption.map(InscriptionSourceSwitch(this))
    }

    val stickers = MutableLiveData<List<StickerInfo>>()
    val selectedStickers = MutableLiveData<Set<StickerInfo>>()

    fun loadProduct(productId: Int) {
        // Callbacks run off the main thread, so every update uses postValue.
        loading.postValue(true)
        val maybe = shopRepository.api.getShopProduct(productId).subscribeOn(Schedulers.io()).subscribeBy(
            {
                // On failure the previous product and images stay in place; only the loading flag
                // and a toast change.
                loading.postValue(false)
                appContext.showToastOnMain(1, appContext.getErrorMessage(it))
            },
            {
                product.postValue(it)
                // Replaces the whole list with one large URL per product image, in image order.
                imageUrls.setAll(it.images.map { it.largeImageUrl })
                loading.postValue(false)
            }
        )
        putDisposable("product", maybe)
    }

    var loadCount = 0

    /** The product this screen shows; the refresh reloads it. */
    var productId = 0

    fun loadStickers() {
        shopRepository
        val single = Single.just(StickerInfo.getDummyList(2)).subscribeOn(Schedulers.io()).subscribeBy(
            { throwable ->
                val code = (throwable as? ForzaException ?: throwable.cause as? ForzaException)?.errorCode()
                when (code) {
                    "gss_email_is_not_confirmed" -> {
                        // current stickers are left as they are
                    }

                    "gss_token_error",
                    "gss_unauthorized" -> {
                        AppEvents.runIfEnabled(null)
                        // Auth failures clear the list without a toast.
                        stickers.postValue(emptyList())
                    }

                    else -> {
                        appContext.showToastOnMain(1, appContext.getErrorMessage(throwable))
                        stickers.postValue(emptyList())
                    }
                }
            },
            {
                stickers.postValue(it)
            })
        putDisposable(
            "get_stickers",
            single
        )
    }


}

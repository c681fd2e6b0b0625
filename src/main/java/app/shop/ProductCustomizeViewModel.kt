/*
 * Drives product customization. setProduct seeds size, stock and a quantity of 1, then posts the
 * product, and loads a sticker list for customizable products. customizationState is a
 * MediatorLiveData whose sources ProductLoadHandler rewires on every product change, so the step
 * events and the sticker list move the state between STICKER, INSCRIPTION and SIZE_QUANTITY
 * through small handler objects. addToCart sends product, quantity and size. On failure it shows a
 * toast; on success it logs an add-to-cart analytics event, clears the chosen stickers and calls
 * back.
 */
package app.shop

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.jersey.shop.JerseyInscriptionViewModel
import app.livedata.single.SingleLiveEvent
import app.preferences.ShopPreferences
import com.ajansnaber.goztepe.R
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.request.shop.AddProductToCart
import se.velrivik.pitch.model.entities.response.shop.CartState
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductSize
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class ProductCustomizeViewModel(app: Application) : BaseViewModel(app) {
    /**
     * priceFormatter reads shopPreferences.value while the view model is built, so the preferences
     * instance is fetched at construction.
     */
    @JvmField val shopPreferences = lazy { ShopPreferences.getInstance(appContext) }

    @JvmField val product = MutableLiveData<Product>()
    @JvmField val quantity = MutableLiveData<Int>()
    @JvmField val stockQuantity = MutableLiveData<Int>()
    @JvmField val selectedSize = MutableLiveData<ProductSize>()
    /**
     * True while a cart request runs. setProduct also sets it for customizable products, and
     * addToCart or ShopErrorHandler clears it.
     */
    @JvmField val addingToCart = MutableLiveData<Boolean>(false)
    /**
     * The carts a reload of this product's category hands back (CategoryListUpdateHandler posts
     * them, CategoryResetErrorHandler empties them on a failure).
     */
    @JvmField val items = MutableLiveData<List<CartState>>()
    /**
     * ShopErrorHandler fires this after handling any failure.
     */
    val errorEvent = SingleLiveEvent<Unit>()
    @JvmField val customizationState = MediatorLiveData<CustomizationType>()

    // jersey + sticker flow properties from here
    @JvmField val priceFormatter = JerseyInscriptionViewModel(shopPreferences.value, appContext.resources)
    /**
     * lazy keeps a single LiveData, so removeSource in ProductLoadHandler matches the instance
     * that was added before.
     */
    val stickerPriceSource = lazy { shopPreferences.value.inscriptionStep.asLiveData() }

    @JvmField val stickers = MutableLiveData<List<StickerInfo>>() // all sticker infos
    @JvmField val selectedStickers = MutableLiveData<Set<StickerInfo>>() // used stickers for product

    /**
     * Stays without a value until selectedStickers is first set.
     */
    @JvmField val totalPrice = selectedStickers.map(StickerPriceSum)

    /**
     * ProductLoadHandler wires stickerStep to STICKER, and both inscriptionStep and
     * sizeQuantityStep to SIZE_QUANTITY.
     */
    @JvmField val stickerStep = SingleLiveEvent<Void>()
    @JvmField val inscriptionStep = SingleLiveEvent<Void>()
    @JvmField val sizeQuantityStep = SingleLiveEvent<Void>()
    @JvmField val approvalStep = SingleLiveEvent<Unit>()

    /**
     * Only the product is a source here; the step sources follow each product change.
     */
    init {
        // update the customization flow whenever the product changes
        customizationState.addSource(product, Observer(ProductLoadHandler(customizationState, this)))
    }

    /**
     * Emits StickerInfo.getDummyList(2) on the io scheduler and posts it to stickers. An error
     * shows its message as a toast.
     */
    private fun loadProduct() {
        // mock sticker available list
        putDisposable("stickers", Single.just(StickerInfo.getDummyList(2)).subscribeOn(Schedulers.io()).subscribeBy(
                { appContext.showToastOnMain(1, appContext.getErrorMessage(it)) },
                { stickers.postValue(it) }))
    }

    /**
     * MediatorLiveData.addSource throws IllegalArgumentException when a source is added again with
     * a different observer. Every call here creates new observers, so the sources must be removed
     * before they are re-added.
     */
    class ProductLoadHandler(val state: MediatorLiveData<CustomizationType>, val viewModel: ProductCustomizeViewModel) : Function1<Product, Unit> {
        override fun invoke(product: Product) {
            // remove the step sources of the product before, so each is added at most once
            with(viewModel) {
                state.removeSource(stickerPriceSource.value)
                state.removeSource(stickers)
                state.removeSource(stickerStep)
                state.removeSource(inscriptionStep)
                state.removeSource(sizeQuantityStep)
            }
            // When a source already holds a value, its handler receives it once customizationState
            // is observed. Non-customizable products jump straight to SIZE_QUANTITY.
            if (product.isCustomizable) {
                // add product flow sources for each step
                state.addSource(viewModel.stickerPriceSource.value, Observer(CustomizationStepHandler(state, viewModel)))
                state.addSource(viewModel.stickers, Observer(EmptyStickerListHandler(state)))
                state.addSource(viewModel.stickerStep, Observer(StickerStepHandler(state)))
                state.addSource(viewModel.inscriptionStep, Observer(SizeQuantityHandler(state)))
                state.addSource(viewModel.sizeQuantityStep, Observer(SizeQuantityResetHandler(state)))
            } else {
                state.postValue(CustomizationType.SIZE_QUANTITY)
            }
        }
    }

    /**
     * Returns without doing anything when product or quantity has no value. The size id may be
     * null.
     */
    fun addToCart(onSuccess: () -> Unit) {
        val product = this.product.value ?: return
        val quantity = this.quantity.value ?: return
        addingToCart.postValue(true)
        putDisposable("add_to_cart", advertising.addToShopCart(AddProductToCart(product.id, quantity, selectedSize.value?.id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                {
                    addingToCart.postValue(false)
                    // Only the out-of-stock error code gets its own message; other errors use
                    // getErrorMessage.
                    if (it is ForzaException && it.errorCode == "gss_out_of_stock") {
                        appContext.showToastOnMain(
                                1, appContext.getString(R.string.shop_out_of_stock_error))
                    } else {
                        appContext.showToastOnMain(1, appContext.getErrorMessage(it))
                    }
                },
                {
                    addingToCart.postValue(false)

                    //logAddedToCartEvent
                    val size = selectedSize.value

                    analytics2.apply {
                        val event = Bundle().apply {
                            // The value is list price times quantity; for example, 12.5 with
                            // quantity 3 gives 37.5.
                            putDouble(FirebaseAnalytics.Param.VALUE, product.listPrice.toDouble() * quantity)
                            putString(FirebaseAnalytics.Param.CURRENCY, AppFlavor.currencySettings.currency)
                            val eventValue = product.analyticsParams
                            // The selected size's value, when present, becomes ITEM_VARIANT on the
                            // item bundle.
                            if (size != null) {
                                val value = size.value
                                if (value != null)
                                    eventValue.putString(FirebaseAnalytics.Param.ITEM_VARIANT, value)
                            }
                            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(eventValue))
                        }
                        logEvent(FirebaseAnalytics.Event.ADD_TO_CART, event)
                    }

                    // Summing an empty set gives BigDecimal.ZERO, so totalPrice becomes 0f.
                    selectedStickers.postValue(emptySet()) // reset sticker choices

                    onSuccess()
                }))
    }

    /**
     * When the shop is enabled, the code posts a flag and does not call onAllowed. When login is
     * required, AppEvents.runIfEnabled receives onAllowed. Otherwise onAllowed runs directly.
     */
    fun checkShopAccess(onAllowed: () -> Unit) {
        if (CurrentUser.isShopEnabled()) {
            AppEvents.postFlag(true)
        } else if (CurrentUser.isShopLoginRequired()) {
            AppEvents.runIfEnabled(onAllowed)
        } else onAllowed()
    }

    /**
     * The values are posted, so reading them right after this call can still return the old ones.
     * Sizes [S with stock 4, M] give S and a stock of 4. No sizes give a null size and
     * product.stockQty.
     */
    fun setProduct(product: Product) {
        val firstSize = product.sizes.firstOrNull()

        firstSize?.let {
            selectedSize.postValue(firstSize)
            stockQuantity.postValue(firstSize.stockQty)
        } ?: run {
            selectedSize.postValue(null)
            stockQuantity.postValue(product.stockQty)
        }

        quantity.postValue(1)

        this.product.postValue(product)

        if (product.isCustomizable) {
            // start sticker flow from here
            addingToCart.postValue(true)
            loadProduct()
        }
    }

    /**
     * Each price goes through toBigDecimal and is added exactly before the final toFloat, so 1.1
     * and 2.2 give 3.3. A null set gives null.
     */
    object StickerPriceSum : Function1<Set<StickerInfo>?, Float?> {
        override fun invoke(p1: Set<StickerInfo>?): Float? {
            return p1?.map { it.price.toBigDecimal() }?.fold(BigDecimal.ZERO, (BigDecimal::add))?.toFloat()
        }
    }
}

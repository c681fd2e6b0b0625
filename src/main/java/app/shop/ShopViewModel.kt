package app.shop

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.connectivity.ConnectionProviderApi2
import app.jersey.shop.JerseyInscriptionViewModel
import app.livedata.single.SingleLiveEvent
import app.navigation.Direction
import app.preferences.AppPreferences
import app.preferences.ShopPreferences
import com.ajansnaber.goztepe.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.model.entities.response.shop.CartState
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import app.config.AppSettings
import se.velrivik.pitch.utils.CallbackMutableLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.ListItems.CategoryListItem
import se.velrivik.pitch.utils.ObservableItemList
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.isSkipOnboardingAllowed
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.withOptionalOwner

class ShopViewModel(app: Application) : ComponentDelegatingApplication(app) {

    private val repository = ShopPreferences.factory.create(app)
    private val preferences = AppPreferences.get(app)
    val requestCache = hashMapOf<Any, Any?>()
    val selectedCategory = MutableLiveData<ShopCategory>()
    val selectedCategoryId = selectedCategory.map { it.id }

    val selectedIndexState by lazy {CallbackMutableLiveData(ShopRetryHandler(this), -1)}
    val products = MutableLiveData<List<ProductInfo>>()
    val connectionState = repository.premiumOnlyBannerClosed.asLiveData()



    val scrollIndex = SingleLiveEvent<Int>()
    val categories = ObservableItemList<CategoryListItem<ShopCategory>>()
    val allCategories = ObservableItemList<ShopCategory>()
    val cartState = MutableLiveData<CartState>()

    val isRefreshing = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>(false)
    val muteNotifications = SingleLiveEvent<Unit>()

    val selectedIndexEvents = SingleLiveEvent<Direction>()
    val cartEvents = SingleLiveEvent<Int>()

    val cartRepository = JerseyInscriptionViewModel(repository,appContext.resources)
    private val sessionState = lazy {repository.inscriptionStep.asLiveData()}
    val navigationEvents = SingleLiveEvent<Direction>()

    private val cartFlow = lazy { cartRepository.inscriptionOption.switchMap(InscriptionLiveDataMapper(this)) }
    private val cartItems = lazy {cartRepository.inscriptionOption.switchMap(InscriptionPlayerLiveDataMapper(this))}

    private val connectivity = ConnectionProviderApi2(appContext)

    // checks every 3 seconds and mutes notifications once the check turns false
    private val refreshJob = Observable.interval(3L, TimeUnit.SECONDS).map { connectivity.isEnabled() }
            .distinctUntilChanged()
            .doOnNext {
                // distinctUntilChanged means this fires once per switch to false, not on every
                // tick; later ticks that stay false do nothing.
                if (!it) {
                    updateMuteNotifications(true,true)
                }
            }.withOptionalOwner()


    /**
     * isLoading is set before the source is chosen, and both the success and error paths clear it.
     * The list is emptied on subscribe, so stale products never show while loading.
     */
    fun loadProducts(number: Int) {
        isLoading.postValue(true)
        // -3 is the premium-only category
        val products = if (number == -3){
            component().shop.getPremiumOnlyProduct()
        } else {
            component().shop.getProductsByCategory(number)
        }
        putDisposable("products", products.subscribeOn(Schedulers.io())
            .doOnSubscribe { this@ShopViewModel.products.postValue(emptyList()) }
            .subscribeBy(
                onError = {
                    this@ShopViewModel.products.postValue(emptyList())
                    isLoading.postValue(false)
                    val exception = it as? ForzaException ?: it.cause as? ForzaException
                    if (exception?.error == "gss_email_is_not_confirmed"
                            || exception?.error == "gss_unauthorized"
                            || exception?.error =="gss_token_error") return@subscribeBy
                    appContext.showToastOnMain(1, appContext.getErrorMessage(it))
                }, onSuccess = {
                    this@ShopViewModel.products.postValue(it)
                    isLoading.postValue(false)
                }))
    }



    fun selectCategoryIndex() {
        if (!AppSettings.current().shopEnabled) return
        var index = -1
        // index stays -1 when no category is selected or the selected one is not in the current
        // list; either case refetches categories.
        selectedCategory.value?.let { categorySelected ->
            categories.indexOfFirst { it.category.id == categorySelected.id }.also { index = it }
        }

        if (index != -1 ) {
            // A known category only scrolls; no network call is made.
            scrollIndex.postValue(index)
        } else {
            isLoading.postValue(true)
            // isLoading is cleared by CategoryErrorHandler or CategoryListHandler when the request
            // ends.
            putDisposable("category", component().shop.getCategories()
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = CategoryErrorHandler(this),
                    onSuccess = CategoryListHandler(this)
                ))
        }
        // Runs whichever branch above was taken.
        if (!(CurrentUser.isShopEnabled() || CurrentUser.isShopLoginRequired())) {
            loadCart()
        }
    }




    fun updateMuteNotifications(status: Boolean, fromPostGameLobby: Boolean) {
        // Unconfirmed users and a disabled flag leave both the preference and the server
        // untouched.
        if (CurrentUser.getCurrentUser()?.status == UserStatus.CONFIRMED ) {
            if (!isSkipOnboardingAllowed()){
                return
            }
            // The preference is written before the request. Muting (status true) stores false, and
            // doOnError stores status back, so a failed mute leaves true.
            preferences.areUserNotificationsEnabled = !status
            putDisposable("mute", notificationRepository().mute(status, muteFor = null, fromPostGameLobby = fromPostGameLobby)
                .doOnError { preferences.areUserNotificationsEnabled = status }
                .ignoreElement()
                .subscribeBy(onError = {
                    logger.error.report("sendMuteNotifications error: $it", it)
                    showToast(appContext, R.string.api_error_title, 0)
                }, onComplete = {
                    logger.info.print("Mute notifications status updated successfully")
                }))
        }
    }


    fun loadCart() {
        // On error cartState keeps its last value; the three auth-related codes are dropped
        // without a toast, as in loadProducts.
        putDisposable("cart_state", component().shop.getCartState().subscribeOn(Schedulers.io())
            .subscribeBy(onError = {
                    val exception = it as? ForzaException ?: it.cause as? ForzaException
                    if (exception?.error == "gss_email_is_not_confirmed"
                            || exception?.error == "gss_unauthorized"
                            || exception?.error =="gss_token_error") return@subscribeBy
                    appContext.showToastOnMain(1, appContext.getErrorMessage(it))
            }, onSuccess = {
                cartState.postValue(it)
            }))
    }

}

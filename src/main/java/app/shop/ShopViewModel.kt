/*
 * Backs the shop screen. It holds category tabs, the selected category's products and the cart as
 * LiveData and observable lists, and fetches each from shopRepository.api on the io scheduler.
 * selectCategoryIndex either scrolls to the selected category's tab or loads the category list
 * through CategoryListHandler and CategoryErrorHandler. Each request is kept with putDisposable
 * under a string key. Product, category and cart failures go through onShopAuthError before any
 * toast. A three-second permission poll can call updateMuteNotifications, which writes the
 * preference first and restores it on failure.
 */
package app.shop

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.callbacks.NotificationPermissionChecker
import app.jersey.shop.JerseyInscriptionViewModel
import app.livedata.single.SingleLiveEvent
import androidx.navigation.NavDirections
import app.preferences.AppPreferences
import app.preferences.ShopPreferences
import events.CallbackEvent
import com.ajansnaber.goztepe.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.model.entities.response.shop.CartState
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.CallbackMutableLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.isSkipOnboardingAllowed
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.showThemedToast
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.createWithOptionalOwner

class ShopViewModel(app: Application) : ComponentDelegatingApplication(app) {

    @JvmField val repository = ShopPreferences.getInstance(app)
    private val appPreferences = AppPreferences.getInstance(app)
    val requestCache = hashMapOf<Any, Int>()
    val selectedCategory = MutableLiveData<ShopCategory>()
    /**
     * Derived from selectedCategory. As a mapped LiveData it only updates while it has an active
     * observer.
     */
    val selectedCategoryId = selectedCategory.map { it.id }

    val selectedIndexState by lazy {CallbackMutableLiveData(QuantitySelectionHandler(this), -1)}
    val products = MutableLiveData<List<ProductInfo>>()
    val connectionState = repository.premiumOnlyBannerClosed.asLiveData()



    /**
     * One-shot tab position into categories, posted by selectCategoryIndex when the selected
     * category is already listed and by CategoryListHandler for a default tab.
     */
    val scrollIndex = SingleLiveEvent<Int>()
    val categories = ObservableList<TabItem<ShopCategory>>()
    val allCategories = ObservableList<ShopCategory>()
    /** The selected category's subcategories (the list under the tabs). */
    val subCategories = ObservableList<ShopCategory>()
    /**
     * Filled only by loadCart on success, so a failed cart load leaves the previous value in
     * place.
     */
    val cartState = MutableLiveData<CartState>()

    val isRefreshing = MutableLiveData<Boolean>()
    /**
     * Set true when products or categories start loading. Every success and error path of those
     * requests sets it back to false.
     */
    val isLoading = MutableLiveData<Boolean>(false)
    val muteNotifications = SingleLiveEvent<Void?>()

    val selectedIndexEvents = SingleLiveEvent<Int>()
    val cartEvents = SingleLiveEvent<Void?>()
    /** A guest's tap on the cart: ShopFragment opens the login-required screen. */
    val loginRequired = SingleLiveEvent<Void?>()
    /** Shop actions that need the shop sign-in first (ShopFragment hands each to AppEvents.runIfEnabled). */
    val categoryEvents = SingleLiveEvent<CallbackEvent>()

    @JvmField val cartRepository = JerseyInscriptionViewModel(repository,appContext.resources)
    /**
     * A plain lazy without by, so this field is a Lazy and readers must use .value to get the
     * LiveData.
     */
    @JvmField val inscriptionStepState = lazy {repository.inscriptionStep.asLiveData()}
    @JvmField val navigationEvents = SingleLiveEvent<Void?>()

    /**
     * switchMap swaps in the mapper's LiveData each time inscriptionOption changes. This field is
     * also a Lazy that needs .value.
     */
    @JvmField val firstText = lazy { cartRepository.inscriptionOption.switchMap(InscriptionLiveDataMapper(this)) }
    @JvmField val secondText = lazy {cartRepository.inscriptionOption.switchMap(InscriptionPlayerLiveDataMapper(this))}

    private val connectivity = NotificationPermissionChecker(appContext)

    // checks every 3 seconds and mutes notifications once the check turns false
    val notificationPromptEnabled = Observable.interval(3L, TimeUnit.SECONDS).map { connectivity.isPermissionGranted() }
            .distinctUntilChanged()
            .doOnNext {
                // distinctUntilChanged passes the first reading and then only changes, so a steady
                // false mutes once, not every three seconds.
                if (!it) {
                    updateMuteNotifications(true,true)
                }
            }.createWithOptionalOwner()


    /**
     * Loads products for a category id. Passing -3 selects the premium-only endpoint, while 12
     * calls getShopCategoryProducts(12). postValue is used because the callbacks run on an io
     * thread.
     */
    fun loadProducts(number: Int) {
        isLoading.postValue(true)
        // -3 is the premium-only category
        val products = if (number == -3){
            shopRepository.api.getSpecialPremiumProducts()
        } else {
            shopRepository.api.getShopCategoryProducts(number)
        }
        // doOnSubscribe empties the list first so the previous category's products don't show
        // while new ones load. A sign-in error retries with the same number.
        putDisposable("products", products.subscribeOn(Schedulers.io())
            .doOnSubscribe { this@ShopViewModel.products.postValue(emptyList()) }
            .subscribeBy(
                onError = {
                    this@ShopViewModel.products.postValue(emptyList())
                    isLoading.postValue(false)
                    val exception = it as? ForzaException ?: it.cause as? ForzaException
                    onShopAuthError(exception?.error) { loadProducts(number) }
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
        // Does nothing while the store is disabled in the flavor settings.
        if (!FlavorConfig.storeSettings().enabled) return
        var index = -1
        // Finds the selected category's tab by id. If id 7 sits at tab 3, the view scrolls to 3.
        // No selection, or an id not in the tabs, leaves -1 and fetches the category list instead.
        selectedCategory.value?.let { categorySelected ->
            categories.indexOfFirst { it.value.id == categorySelected.id }.also { index = it }
        }

        if (index != -1 ) {
            scrollIndex.postValue(index)
        } else {
            isLoading.postValue(true)
            // On a sign-in error, CategoryErrorHandler passes this same method as the retry.
            putDisposable("category", shopRepository.api.getShopCategories()
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = CategoryErrorHandler(this),
                    onSuccess = CategoryListHandler(this)
                ))
        }
        if (!(CurrentUser.isShopEnabled() || CurrentUser.isShopLoginRequired())) {
            loadCart()
        }
    }




    /**
     * Acts only for confirmed users and when isSkipOnboardingAllowed returns true. Otherwise
     * nothing is saved or sent.
     */
    fun updateMuteNotifications(status: Boolean, fromPostGameLobby: Boolean) {
        if (CurrentUser.getCurrentUser()?.status == UserStatus.CONFIRMED ) {
            if (!isSkipOnboardingAllowed()){
                return
            }
            // Written before the request so the setting shows at once, and doOnError writes status
            // back. For example, status true sets it false now and true again if the call fails.
            appPreferences.areUserNotificationsEnabled.value = !status
            putDisposable("mute", teamState.setNotificationsMuted(status, option = null, forced = fromPostGameLobby)
                .doOnError { appPreferences.areUserNotificationsEnabled.value = status }
                .ignoreElement()
                .subscribeBy(onError = {
                    logger().error.logError("sendMuteNotifications error: $it", it)
                    appContext.showThemedToast(R.string.api_error_title, 0)
                }, onComplete = {
                    logger().info.log("Mute notifications status updated successfully")
                }))
        }
    }


    /**
     * The shop's own refusals: an unconfirmed e-mail address asks the user to confirm it
     * (muteNotifications, ShopLoadingToggle); a missing or expired shop sign-in asks for it and then
     * runs [retry] (categoryEvents, ShopCallbackHandler).
     */
    fun onShopAuthError(error: String?, retry: () -> Unit) {
        // Any other code, null included, does nothing here. Callers that skip their toast only for
        // these three codes therefore still report the rest.
        when (error) {
            "gss_email_is_not_confirmed" -> muteNotifications.postValue(null)
            "gss_unauthorized", "gss_token_error" -> categoryEvents.postValue(CallbackEvent(retry))
        }
    }

    /** Pull to refresh: the selected category's products load again. */
    fun refresh() {
        // postValue notifies observers even with an unchanged value, so this re-runs whatever
        // observes selectedIndexState.
        selectedIndexState.postValue(selectedIndexState.value)
    }

    /**
     * Fetches the cart into cartState. A sign-in error retries loadCart itself, and unlike product
     * loading it leaves isLoading untouched.
     */
    fun loadCart() {
        putDisposable("cart_state", shopRepository.api.getShopCart().subscribeOn(Schedulers.io())
            .subscribeBy(onError = {
                    val exception = it as? ForzaException ?: it.cause as? ForzaException
                    onShopAuthError(exception?.error, ::loadCart)
                    if (exception?.error == "gss_email_is_not_confirmed"
                            || exception?.error == "gss_unauthorized"
                            || exception?.error =="gss_token_error") return@subscribeBy
                    appContext.showToastOnMain(1, appContext.getErrorMessage(it))
            }, onSuccess = {
                cartState.postValue(it)
            }))
    }

}

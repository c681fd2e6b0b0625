/*
 * Drives a shop checkout screen. It loads the cart, saved addresses, payment method and shipping
 * methods through the shop API on an IO scheduler, and pushes the results into LiveData fields
 * that a screen observes. cartItems holds the ordered section holders: delivery address, shipping
 * and totals at start, with the billing and payment sections inserted only after their data
 * arrives. Totals reach the screen through refreshCheckout, which either fetches the plain cart or
 * finalizes it with the selected addresses and shipping method; quantity changes, product removal
 * and coupon removal all end by calling it. Every request except loadAddresses re-runs itself once
 * connectivity returns after a timeout or unknown-host error, and submitPurchase validates
 * selections, logs checkout analytics and hands the 3-D Secure response to the screen.
 */
package app.address

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.feed2.ApiHolder
import app.livedata.single.SingleLiveEvent
import app.network.NetworkEvent
import app.network.NetworkMonitor
import com.ajansnaber.goztepe.R
import com.google.firebase.analytics.FirebaseAnalytics
import events.ActionEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.request.shop.DoShopPurchase
import se.velrivik.pitch.model.entities.request.shop.FinalizeCartChanges
import se.velrivik.pitch.model.entities.request.shop.UpdateCartProductAmount
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.CartState
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.showToastOnMain
import analytics2.ViewEvent as ShopEvent

/**
 * Section holders are lazily built on first access, but the init block touches three of them and
 * netTotal touches the totals holder, so those exist as soon as the view model is constructed.
 */
class CartViewModel(app: Application) : ComponentDelegatingApplication(app) {

    private val apiHolder by lazy { errorHandler }

    val cartProducts = MutableLiveData<List<CartProduct>>()

    val cartItems = MutableLiveData<List<AddressStore>>()

    val deliveryAddressError = SingleLiveEvent<String>()

    val purchaseResult = SingleLiveEvent<Pair<Purchase?, CartProduct?>>()

    val secure3DInfo = SingleLiveEvent<Secure3DInfo>()

    val purchaseError = SingleLiveEvent<String>()

    val checkoutEvents = SingleLiveEvent<Any>()

    val couponEvents = SingleLiveEvent<ActionEvent>()

    val productEvents = SingleLiveEvent<NetworkEvent>()

    val isLoading = MutableLiveData(false)

    val isPurchasing = MutableLiveData(false)

    /**
     * Starts true so that the first cart response fills cartProducts. Forced loads set it back to
     * true, and compareAndSet in the success handlers consumes it, so only the first response
     * after a force replaces the product list; later responses update totals only.
     */
    val shouldResetCart = AtomicBoolean(true)

    /**
     * Its shippingAddress LiveData is the delivery selection read by refreshCheckout,
     * submitPurchase and loadAddresses.
     */
    val deliveryAddressHolder by lazy { RemoteAddressStore(AddressChangeHandler(this)) }

    /**
     * Holds the billing selection in its deliveryAddress LiveData. It enters cartItems only once
     * at least one saved address has loaded.
     */
    val billingAddressHolderProvider by lazy { AddressSelectionStore() }

    /**
     * The lambda given to ShippingSelector refreshes the checkout without forcing, so totals are
     * recalculated but the displayed product list is kept.
     */
    val shippingMethodHolder by lazy { ShippingSelector { refreshCheckout(false) } }

    /**
     * selectedDetails and submittable on this holder gate submitPurchase and supply the payment id
     * and card info sent to finalizeCart.
     */
    val paymentMethodHolder by lazy { PaymentMethodDetails(PaymentMethodValidator(this)) }

    val cartTotalsHolder by lazy { ShopFormState() }

    /**
     * Filled from CartState.expectedPremiumPrice by applyCartState on every successful cart load
     * or finalize.
     */
    val expectedPremiumPrice = MutableLiveData<Float>()

    /**
     * Same LiveData object as cartTotalsHolder.scaleFactor, which applyCartState fills with
     * state.netTotal. It is read as the analytics VALUE in submitPurchase.
     */
    val netTotal = cartTotalsHolder.scaleFactor

    /**
     * Recomputed whenever cartProducts changes. It is false for an empty list and stays unset
     * until cartProducts gets its first value.
     */
    val hasOutletProducts = cartProducts.map { products ->
        products.any { it.isOutlet }
    }

    val analyticsTotal = SingleLiveEvent<ShopEvent.CheckoutView>()

    init {
        // postValue delivers on the main thread later, so cartItems.value may still be null right
        // after construction; the list-editing handlers fall back to an empty list in that case.
        cartItems.postValue(listOf(deliveryAddressHolder, shippingMethodHolder, cartTotalsHolder))
    }

    /**
     * Retries [action] once the connection is back if [throwable] is a connectivity error.
     * Returns true if the error was handled this way.
     */
    private fun handleNetworkError(throwable: Throwable, action: () -> Unit): Boolean {
        // Only these two exception types count as connectivity errors. Anything else returns false
        // so the caller goes on to its own error handling.
        return if (throwable is SocketTimeoutException || throwable is UnknownHostException) {
            // Every caller registers its retry under the same NETWORK_SUBSCRIPTION key. The action
            // re-invokes the original request with the same arguments.
            putDisposable(NETWORK_SUBSCRIPTION, NetworkMonitor.observeConnection(appContext) { action() })
            true
        } else {
            false
        }
    }

    fun analyticsItems(): List<Bundle> {
        // Returns an empty list while the cart has not loaded, so analytics bundles then carry an
        // empty items array.
        return cartProducts.value?.map { it.analyticsParams } ?: emptyList()
    }

    fun onDeliveryAddressChanged(address: Address?) {
        // A null address clears the offered methods and the selected one, which in turn makes
        // refreshCheckout fall back to loadCartState.
        if (address == null) {
            shippingMethodHolder.shippingMethods.clear()
            shippingMethodHolder.selectedMethod.postValue(null)
        } else {
            isLoading.postValue(true)

            // Shipping methods are fetched per address id, so each new delivery address triggers a
            // fresh request.
            val rx = shopRepository.api.getShippingMethods(address.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // On error the loading flag is cleared first; connectivity errors retry with the same
            // address, and any other error is dropped without a message.
            putDisposable(DELIVERY_METHODS_SUBSCRIPTION, rx.subscribeBy(
                onError = { e ->
                    isLoading.postValue(false)
                    handleNetworkError(e) { onDeliveryAddressChanged(address) }
                },
                onSuccess = { methods ->
                    shippingMethodHolder.shippingMethods.setAll(methods)
                    isLoading.postValue(false)
                }
            ))
        }
    }

    fun refreshCart(withCoupon: Boolean) {
        // Any earlier purchase spinner is cleared before deciding what to reload.
        isPurchasing.postValue(false)
        // When withCoupon is false and the shop is enabled or requires login, it only empties the
        // product list and stops loading. Otherwise, for example with withCoupon true, addresses,
        // payment method and a forced checkout refresh are all requested.
        if (!withCoupon && (CurrentUser.isShopEnabled() || CurrentUser.isShopLoginRequired())) {
            cartProducts.postValue(emptyList())
            isLoading.postValue(false)
        } else {
            loadAddresses()
            loadPaymentMethods()
            refreshCheckout(true)
        }
    }

    fun loadAddresses() {
        val rx = shopRepository.api.getShopAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Unlike the other requests, this one has no connectivity retry. Its errors are logged and
        // then mapped by error code: the two auth codes run AppEvents.runIfEnabled with no
        // callback, unconfirmed email posts a flag, and anything else is shown as a toast.
        putDisposable(ADDRESS_SUBSCRIPTION, rx.subscribeBy(
            onError = { e ->
                logger().error.logError("Addressed cannot be received.", e)
                val forzaException = (e as? ForzaException) ?: (e.cause as? ForzaException)
                when (forzaException?.errorCode) {
                    "gss_unauthorized",
                    "gss_token_error" -> AppEvents.runIfEnabled(null)
                    "gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
                    else -> appContext.showToastOnMain(1, appContext.getErrorMessage(e))
                }
            },
            onSuccess = { list ->
                val deliverySelected = deliveryAddressHolder.shippingAddress.value
                val billingSelected = billingAddressHolderProvider.deliveryAddress.value

                // Update delivery address
                if (deliverySelected != null) {
                    // Keeps the previous delivery choice if its id still exists, but swaps in the
                    // freshly fetched object so changed fields show. If it is gone, it falls back
                    // to the first address, or null for an empty list.
                    if (list.any { it.id == deliverySelected.id }) {
                        deliveryAddressHolder.shippingAddress.postValue(list.find { it.id == deliverySelected.id })
                    } else {
                        deliveryAddressHolder.shippingAddress.postValue(list.firstOrNull())
                    }
                } else {
                    deliveryAddressHolder.shippingAddress.postValue(list.firstOrNull())
                }

                // Update billing address
                if (billingSelected != null) {
                    // Same id-matching rule as for delivery, applied to the billing selection
                    // independently, so both may end up on the same address.
                    if (list.any { it.id == billingSelected.id }) {
                        billingAddressHolderProvider.deliveryAddress.postValue(list.find { it.id == billingSelected.id })
                    } else {
                        billingAddressHolderProvider.deliveryAddress.postValue(list.firstOrNull())
                    }
                } else {
                    billingAddressHolderProvider.deliveryAddress.postValue(list.firstOrNull())
                }

                val containedList = cartItems.value?.toMutableList() ?: ArrayList()
                if (list.isEmpty()) {
                    // With no saved addresses, the billing section is taken out of cartItems, and
                    // cartItems is only reassigned if it was actually present.
                    if (containedList.remove(billingAddressHolderProvider)) {
                        // Assigned with value rather than postValue; this runs on the main thread
                        // because of observeOn.
                        cartItems.value = containedList
                    }
                } else {
                    // Show the billing address item right after the delivery address item
                    if (containedList.contains(billingAddressHolderProvider).not()) {
                        // Places billing right after delivery. From [delivery, shipping, totals],
                        // indexOf gives 0, so billing is inserted at 1, giving [delivery, billing,
                        // shipping, totals]. If delivery were absent, indexOf returns -1 and
                        // billing goes to index 0.
                        val position = containedList.indexOf(deliveryAddressHolder)
                        containedList.add(position + 1, billingAddressHolderProvider)

                        // Update cart items
                        cartItems.value = containedList
                    }
                }
            }
        ))
    }

    fun loadPaymentMethods() {
        val rx = shopRepository.api.getShopPaymentMethod()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Connectivity errors retry and return early; other errors use the same code mapping as
        // loadAddresses.
        putDisposable(PAYMENTS_SUBSCRIPTION, rx.subscribeBy(
            onError = { e ->
                if (handleNetworkError(e) { loadPaymentMethods() }) return@subscribeBy

                logger().error.logError(e.localizedMessage.orEmpty(), e)
                val forzaException = (e as? ForzaException) ?: (e.cause as? ForzaException)
                when (forzaException?.errorCode) {
                    "gss_unauthorized",
                    "gss_token_error" -> AppEvents.runIfEnabled(null)
                    "gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
                    else -> appContext.showToastOnMain(1, appContext.getErrorMessage(e))
                }
            },
            onSuccess = { paymentMethod ->
                val holder = paymentMethodHolder
                val paymentDetails = holder.selectedDetails.value
                if (paymentDetails != null && paymentDetails.paymentMethod == paymentMethod) {
                    // Already added
                    holder.logger().warn.log("Such payment method already added: $paymentMethod")
                } else {
                    // A payment method that differs from the current one, compared with ==,
                    // replaces the selection and marks the form submittable. An equal method
                    // leaves both untouched and only logs a warning.
                    holder.selectedDetails.postValue(GssPaymentDetails(paymentMethod))
                    holder.submittable.postValue(true)
                }

                val containedList = cartItems.value?.toMutableList() ?: ArrayList()
                if (containedList.contains(paymentMethodHolder).not()) {
                    // Display payment info between shipping & cart total containers
                    val position = containedList.indexOf(cartTotalsHolder)
                    // Inserts at the current index of the totals holder, pushing totals down. For
                    // example, [delivery, billing, shipping, totals] gives index 3, so payment
                    // lands before totals.
                    containedList.add(position, paymentMethodHolder)

                    // Update cart items
                    cartItems.value = containedList
                }
            }
        ))
    }

    /**
     * Fetches the cart without addresses or shipping. refreshCheckout uses it while any selection
     * is missing, and finalizeCart falls back to it on non-auth errors.
     */
    fun loadCartState(
        forceUpdate: Boolean,
    ) {
        isLoading.postValue(true)
        // A forced load arms shouldResetCart, so this response replaces the product list.
        if (forceUpdate) shouldResetCart.set(true)

        val rx = shopRepository.api.getShopCart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        putDisposable(CART_STATE_SUBSCRIPTION, rx.subscribeBy(
            onError = { e ->
                isLoading.postValue(false)
                if (handleNetworkError(e) { loadCartState(forceUpdate) }) return@subscribeBy

                logger().error.logError(e.localizedMessage.orEmpty(), e)
                val forzaException = (e as? ForzaException) ?: (e.cause as? ForzaException)
                when (forzaException?.errorCode) {
                    "gss_unauthorized",
                    "gss_token_error" -> AppEvents.runIfEnabled(null)
                    "gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
                    else -> appContext.showToastOnMain(1, appContext.getErrorMessage(e))
                }
            },
            onSuccess = { state ->
                if (shouldResetCart.compareAndSet(true, false)) {
                    // Only the response that wins compareAndSet replaces the product list; other
                    // responses leave the list the user is editing untouched.
                    cartProducts.value = state.products
                }

                applyCartState(state)
                isLoading.postValue(false)
                analyticsTotal.postValue(ShopEvent.CheckoutView(AppFlavor.currencySettings.currency, state.total))
            }
        ))
    }

    /**
     * Copies CartState into the totals holder's LiveData fields: nameInput holds the coupon code,
     * saveEnabled the premium flag, alpha the discounted subtotal, translationY the coupon
     * discount, rotationAngle the premium discount, translationX shipping and scaleFactor the net
     * total. It uses value, so callers must be on the main thread.
     */
    private fun applyCartState(state: CartState) {
        cartTotalsHolder.nameInput.value = state.couponCode
        cartTotalsHolder.saveEnabled.value = state.withPremiumCode
        cartTotalsHolder.alpha.value = state.subtotalWithDiscount
        cartTotalsHolder.translationY.value = state.couponDiscountTotal
        cartTotalsHolder.rotationAngle.value = state.premiumDiscountTotal
        cartTotalsHolder.translationX.value = state.shippingTotal
        cartTotalsHolder.scaleFactor.value = state.netTotal
        expectedPremiumPrice.value = state.expectedPremiumPrice
    }

    fun updateProductQuantity(product: CartProduct, quantity: Int) {
        // A quantity above stockQty is ignored. When stockQty is null this check is skipped.
        if (product.stockQty != null && quantity > product.stockQty) {
            // For example, with stockQty 3 a request for 5 returns here without a request and
            // without touching isLoading.
            return
        }

        isLoading.postValue(true)

        // Sends the cart item id, not the product id, with the new absolute quantity.
        val rx = shopRepository.api.updateShopCartAmount(UpdateCartProductAmount(product.cartItemId, quantity))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        putDisposable(QUANTITY_SUBSCRIPTION, rx.subscribeBy(
            onError = { e ->
                isLoading.postValue(false)

                if (handleNetworkError(e) { updateProductQuantity(product, quantity) }) {
                    // The loading flag was already cleared above, and the retry sets it again when
                    // it runs.
                    return@subscribeBy
                }

                logger().error.logError(e.localizedMessage.orEmpty(), e)
                val forzaException = (e as? ForzaException) ?: (e.cause as? ForzaException)
                when (forzaException?.errorCode) {
                    "gss_out_of_stock" -> {
                        // Out-of-stock is handled only for quantity updates and is shown as a
                        // localized toast. A successful update completes and triggers a forced
                        // checkout refresh.
                        appContext.showToastOnMain(1, appContext.getString(R.string.shop_out_of_stock_error))
                    }
                    "gss_unauthorized",
                    "gss_token_error" -> AppEvents.runIfEnabled(null)
                    "gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
                    else -> appContext.showToastOnMain(1, appContext.getErrorMessage(e))
                }
            },
            onComplete = {
                refreshCheckout(true)
            }
        ))
    }

    /**
     * Deletes by cart item id. On completion it runs a forced refreshCheckout, so the product list
     * is reloaded without the removed item.
     */
    fun removeProduct(product: CartProduct) {
        isLoading.postValue(true)

        val rx = shopRepository.api.deleteShopCartItem(product.cartItemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        putDisposable(REMOVE_PRODUCT_SUBSCRIPTION, rx.subscribeBy(
            onError = { e ->
                isLoading.postValue(false)
                if (handleNetworkError(e) { removeProduct(product) }) {
                    return@subscribeBy
                }

                logger().error.logError(e.localizedMessage.orEmpty(), e)
                val forzaException = (e as? ForzaException) ?: (e.cause as? ForzaException)
                when (forzaException?.errorCode) {
                    "gss_unauthorized",
                    "gss_token_error" -> AppEvents.runIfEnabled(null)
                    "gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
                    else -> appContext.showToastOnMain(1, appContext.getErrorMessage(e))
                }
            },
            onComplete = {
                refreshCheckout(true)
            }
        ))
    }

    fun refreshCheckout(
        forceUpdate: Boolean
    ) {
        val billing = billingAddressHolderProvider.deliveryAddress.value
        val delivery = deliveryAddressHolder.shippingAddress.value
        val shipping = shippingMethodHolder.selectedMethod.value

        // Finalizing needs billing, delivery and shipping together. For example, with delivery and
        // shipping chosen but billing still null, only the plain cart is loaded.
        if (billing == null || delivery == null || shipping == null) {
            loadCartState(forceUpdate)
        } else {
            finalizeCart(billing, delivery, shipping, forceUpdate)
        }
    }

    /**
     * Sends all current selections so the server prices shipping and discounts. The payment method
     * id is null when none is selected, and card info is sent only when buildCardInfo returns
     * filled data.
     */
    fun finalizeCart(
        billingAddress: Address,
        deliveryAddress: Address,
        shipping: ShippingMethod,
        forceUpdate: Boolean
    ) {
        isLoading.postValue(true)
        // Same reset rule as loadCartState, so a forced finalize replaces the product list with
        // its response.
        if (forceUpdate) shouldResetCart.set(true)

        // Prepare request
        val changes = FinalizeCartChanges(
            billingAddressId = billingAddress.id,
            deliveryAddressId = deliveryAddress.id,
            shippingMethodId = shipping.id,
            paymentMethodId = paymentMethodHolder.selectedDetails.value?.paymentMethod?.id,
            creditCardInfo = paymentMethodHolder.buildCardInfo().takeIf { it?.isFilled ?: false }
        )

        // Perform request
        val cartState = shopRepository.api.finalizeShopCart(changes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Shares CART_STATE_SUBSCRIPTION with loadCartState, so cart loads and finalizes are
        // stored under one key.
        putDisposable(CART_STATE_SUBSCRIPTION, cartState.subscribeBy(
            onError = { e ->
                isLoading.postValue(false)
                if (handleNetworkError(e) {
                        // Connectivity errors retry with the same addresses, shipping method and
                        // force flag.
                        finalizeCart(billingAddress, deliveryAddress, shipping, forceUpdate)
                    }) return@subscribeBy

                logger().error.logError(e.localizedMessage.orEmpty(), e)
                val exception = if (e is ForzaException) {
                    // The app's error code may sit on the exception itself or on its cause; other
                    // types yield null and go to the fallback branch.
                    e
                } else {
                    e.cause as? ForzaException
                }

                when (exception?.errorCode) {
                    "gss_unauthorized",
                    "gss_token_error" -> AppEvents.runIfEnabled {
                        // Unlike the other handlers, auth errors here pass a callback that re-runs
                        // the same finalize. Unknown errors fall back to loadCartState, so totals
                        // still appear without finalized values.
                        finalizeCart(billingAddress, deliveryAddress, shipping, forceUpdate)
                    }
                    "gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
                    else -> loadCartState(forceUpdate)
                }
            },
            onSuccess = { state ->
                if (shouldResetCart.compareAndSet(true, false)) {
                    cartProducts.value = state.products
                }

                applyCartState(state)
                isLoading.postValue(false)
                analyticsTotal.postValue(ShopEvent.CheckoutView(AppFlavor.currencySettings.currency, state.total))
            }
        ))
    }

    fun submitPurchase() {
        val submitEnabled = paymentMethodHolder.submittable.value
        // Validation runs only when the holder is marked submittable; otherwise the previous
        // validation state of selectedDetails is used.
        if (submitEnabled == true) {
            paymentMethodHolder.validateAndUpdate()
        }
        val paymentInfo = paymentMethodHolder.selectedDetails.value

        // Payment must exist and be valid. Null details turn the elvis into true, so nextEnabled
        // becomes false; valid details give true.
        var nextEnabled = !(paymentInfo?.isValid() ?: true)

        // A missing shipping method or delivery address posts the same localized address error and
        // blocks payment. Billing is not checked here.
        if (shippingMethodHolder.selectedMethod.value == null || deliveryAddressHolder.shippingAddress.value == null) {
            deliveryAddressError.postValue(appContext.getString(R.string.shop_cart_delivery_address_missed_error))
            nextEnabled = false
        }

        // Cannot perform payment
        if (nextEnabled.not()) return

        val billingAddress = billingAddressHolderProvider.deliveryAddress.value!!
        val deliveryAddress = deliveryAddressHolder.shippingAddress.value!!
        val shipping = shippingMethodHolder.selectedMethod.value!!
        val payment = paymentMethodHolder.selectedDetails.value!!

        // Prepare purchase params
        val purchase = DoShopPurchase(
            billingAddressId = billingAddress.id,
            deliveryAddressId = deliveryAddress.id,
            shippingMethodId = shipping.id,
            paymentMethodId = payment.paymentMethod.id,
            creditCardInfo = paymentMethodHolder.buildCardInfo()!!
        )
        // Set before analytics and the request. Both the error and success handlers clear it.
        isPurchasing.postValue(true)

        // Track user's activity
        analytics2.logEvent("begin_checkout", Bundle().apply {
            // The coupon parameter is added only when a code is present in the totals holder.
            cartTotalsHolder.nameInput.value?.let { putString("coupon", it) }
            // Falls back to 0.0 when no net total has loaded yet.
            putDouble(FirebaseAnalytics.Param.VALUE, netTotal.value?.toDouble() ?: 0.0)
            putString(FirebaseAnalytics.Param.CURRENCY, AppFlavor.currencySettings.currency)
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, analyticsItems().toTypedArray())
        })

        // Same shape as begin_checkout, plus the selected shipping method's name as the tier.
        analytics2.logEvent("add_shipping_info", Bundle().apply {
            cartTotalsHolder.nameInput.value?.let { putString("coupon", it) }
            putString("shipping_tier", shipping.name)
            putDouble(FirebaseAnalytics.Param.VALUE, netTotal.value?.toDouble() ?: 0.0)
            putString(FirebaseAnalytics.Param.CURRENCY, AppFlavor.currencySettings.currency)
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, analyticsItems().toTypedArray())
        })

        // Same shape again, plus the payment details' formatted name as the payment type.
        analytics2.logEvent("add_payment_info", Bundle().apply {
            cartTotalsHolder.nameInput.value?.let { putString("coupon", it) }
            putString("payment_type", payment.formattedName())
            putDouble(FirebaseAnalytics.Param.VALUE, netTotal.value?.toDouble() ?: 0.0)
            putString(FirebaseAnalytics.Param.CURRENCY, AppFlavor.currencySettings.currency)
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, analyticsItems().toTypedArray())
        })

        // Perform purchase
        val rx = shopRepository.api.checkoutShop3d(purchase)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        putDisposable(PURCHASE_SUBSCRIPTION, rx.subscribeBy(
            onError = { e ->
                logger().error.logError("Purchase has not been performed", e)
                isPurchasing.postValue(false)
                if (handleNetworkError(e) { submitPurchase() }) return@subscribeBy

                val forzaException = e is ForzaException || e.cause is ForzaException
                if (forzaException) {
                    // The check above guarantees one of the two is this exception type, so the
                    // cast cannot fail.
                    val exception = if (e is ForzaException) {
                        e
                    } else {
                        e.cause as ForzaException
                    }

                    when (exception.errorCode) {
                        "gss_credit_card_error", "gss_credit_card_check_error" -> {
                            // Card errors make the form submittable again and show the server
                            // message through the delivery error channel.
                            paymentMethodHolder.submittable.postValue(true)
                            deliveryAddressError.postValue(exception.message)
                        }
                        "gss_shipping_address_error" -> deliveryAddressError.postValue(
                            appContext.getString(R.string.shop_cart_delivery_address_missed_error)
                        )
                        "gss_billing_address_error" -> deliveryAddressError.postValue(
                            appContext.getString(R.string.shop_cart_delivery_address_missed_error)
                        )
                        "gss_payment_method_error" -> {
                            // Posts null, so observers receive the event with no message text.
                            purchaseError.postValue(null)
                        }
                        "gss_shipping_method_error" -> {
                            deliveryAddressError.postValue(
                                appContext.getString(R.string.shop_cart_shipping_method_missed_error)
                            )
                        }
                        "gss_unauthorized", "gss_token_error" -> AppEvents.runIfEnabled(null)
                        "gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
                        else -> appContext.showToastOnMain(1, appContext.getErrorMessage(exception))
                    }
                } else {
                    // Errors without an app error code are logged and reported as a generic
                    // purchase error with no message.
                    logger().error.logError(e.localizedMessage.orEmpty(), e)
                    purchaseError.postValue(null)
                }
            },
            onSuccess = { info ->
                if (info.responseHtmlBody.isNullOrBlank()) {
                    // A blank HTML body cannot drive the 3-D Secure step, so it is treated as a
                    // failed purchase.
                    logger().warn.log("Purchase is fail because \"responseHtmlBody\" for 3D-Secure is empty")
                    purchaseError.postValue(null)
                } else {
                    // The screen receives the whole info object to run the 3-D Secure step.
                    secure3DInfo.postValue(info)
                }
                isPurchasing.postValue(false)
            }
        ))
    }

    /**
     * On completion the coupon field is cleared and the checkout is refreshed without a forced
     * product reset, so totals drop the discount but the list stays.
     */
    fun removeCouponCode() {
        isLoading.postValue(true)

        val rx = shopRepository.api.removeShopDiscount()
            .subscribeOn(Schedulers.io())

        putDisposable(REMOVE_COUPON_SUBSCRIPTION, rx.subscribeBy(
            onError = { e ->
                isLoading.postValue(false)
                if (handleNetworkError(e) { removeCouponCode() }) {
                    return@subscribeBy
                }

                logger().error.logError(e.localizedMessage.orEmpty(), e)
                val forzaException = (e as? ForzaException) ?: (e.cause as? ForzaException)
                when (forzaException?.errorCode) {
                    "gss_unauthorized",
                    "gss_token_error" -> AppEvents.runIfEnabled(null)
                    "gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
                    else -> appContext.showToastOnMain(1, appContext.getErrorMessage(e))
                }
            },
            onComplete = {
                cartTotalsHolder.nameInput.postValue(null)
                refreshCheckout(false)
            }
        ))
    }

    /**
     * Keys passed to putDisposable. Each request type has its own key, except that loadCartState
     * and finalizeCart share CART_STATE_SUBSCRIPTION.
     */
    companion object {

        /** The cart's connectivity retry, for the handlers the minifier split off this class. */
        fun handleNetworkError(viewModel: CartViewModel, throwable: Throwable, action: () -> Unit): Boolean =
            viewModel.handleNetworkError(throwable, action)

        /**
         * One key for every pending connectivity retry, whichever request registered it.
         */
        private const val NETWORK_SUBSCRIPTION = "network"

        private const val CART_STATE_SUBSCRIPTION = "cart_state"

        private const val PAYMENTS_SUBSCRIPTION = "payment_methods"

        private const val ADDRESS_SUBSCRIPTION = "address"

        private const val DELIVERY_METHODS_SUBSCRIPTION = "delivery_methods"

        private const val PURCHASE_SUBSCRIPTION = "perform_payment"

        private const val REMOVE_COUPON_SUBSCRIPTION = "remove_coupon_code"

        private const val REMOVE_PRODUCT_SUBSCRIPTION = "remove_product"

        private const val QUANTITY_SUBSCRIPTION = "product_quantity"
    }
}

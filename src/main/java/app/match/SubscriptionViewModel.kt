/*
 * Backs a subscription screen with billing state, plan selection and clickable legal and restore
 * text. connect opens the billing flow and moves the screen state from loading to either NullState
 * or an ErrorState that retries connect. onSubscriptionsLoaded publishes the plans, preselects one
 * and then attaches payment details fetched from playerController. The init block builds two
 * SpannableStrings whose clickable parts start a purchase restore or fire one-shot events for
 * terms of use and privacy policy. Clearing the view model disconnects playerController.
 */
package app.match

import android.app.Application
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.SubscriptionEvents
import app.config.BillingPeriod
import app.livedata.single.SingleLiveEvent
import app.feed2.OnboardingRepository as Onboarding
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState as ScreenState
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.billing.Subscription
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.mapLiveData
import se.velrivik.pitch.utils.notifyUnit
import se.velrivik.pitch.utils.wrapObservable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.subscribeBy

class SubscriptionViewModel(application: Application) : ComponentDelegatingApplication(application) {

    /**
     * The state stream starts in loading, and connect and a restore click both return it to
     * loading before their work begins.
     */
    val stateSubject = BehaviorSubject.createDefault<ScreenState>(initialState)
    val state = stateSubject.wrapObservable()

    val subscriptions = MutableLiveData<List<Subscription>>()
    val selectedSubscription = MutableLiveData<Subscription>()
    /**
     * An empty list still reports 1, so three plans give 3, while zero plans give 1 rather than 0.
     */
    val subscriptionCount = subscriptions.mapLiveData { if (it.isEmpty()) 1 else it.size }

    val retrySignal = PublishSubject.create<Any>()
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Repeated equal values pushed into loadingSubject are passed on only once.
     */
    val loadingState = loadingSubject.distinctUntilChanged().wrapObservable()
    val privacyPolicyEvents = SingleLiveEvent<Unit>()
    val termsOfUseEvents = SingleLiveEvent<Unit>()

    /**
     * This exposes retrySignal itself, so every value pushed into retrySignal is emitted here as a
     * purchase success.
     */
    val purchaseSuccessEvent = retrySignal.wrapObservable()
    val restoreText: SpannableString
    val termsText: SpannableString

    init {
        val restoreText = application.getString(com.ajansnaber.goztepe.R.string.already_subscribed)
        val restorePurchasesText = application.getString(com.ajansnaber.goztepe.R.string.restore_purchases)
        val restoreString = SpannableString("$restoreText $restorePurchasesText")
        // The span covers the first occurrence of the restore text, which lies after the
        // already-subscribed text unless that text contains it.
        val startIndex = restoreString.indexOf(restorePurchasesText)
        restoreString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val event = SubscriptionEvents.restorePurchases
                event.track(androidx.activity.u.h)
                // The restore request runs three steps in order: product details, then a user
                // refresh, then onboarding with the premium variant; an error at any step goes to
                // ErrorStateForwarderV2, and full completion runs RestoreSubscriptionAction.
                stateSubject.onNext(initialState)
                putDisposable(
                    // A key for the restore request disposable
                    "restore",
                    playerController.getProductDetails().andThen(CurrentUser.createRefreshObserver())
                            .andThen(socialLogin.startOnboarding(Onboarding.OnboardingVariant.WITH_PREMIUM.textValue)).subscribeBy(onError = ErrorStateForwarderV2(this@SubscriptionViewModel), onComplete = RestoreSubscriptionAction(this@SubscriptionViewModel)))
            }
        }, startIndex, startIndex + restorePurchasesText.length, 0)
        this.restoreText = restoreString

        val acceptText = application.getString(com.ajansnaber.goztepe.R.string.terms_of_use_subscribe_text)
        val termsOfUseText = application.getString(com.ajansnaber.goztepe.R.string.terms_of_use)
        val privacyDivider = application.getString(com.ajansnaber.goztepe.R.string.and)
        val privacyPolicyText = application.getString(com.ajansnaber.goztepe.R.string.privacy_policy)
        val acceptString = SpannableString("$acceptText $termsOfUseText $privacyDivider $privacyPolicyText")
        // Both links are located with indexOf on the joined string, so each span covers the first
        // place its text appears.
        val termsStartIndex = acceptString.indexOf(termsOfUseText)
        acceptString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) = termsOfUseEvents.notifyUnit()
        }, termsStartIndex, termsStartIndex + termsOfUseText.length, 0)

        val policyStartIndex = acceptString.indexOf(privacyPolicyText)
        acceptString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) = privacyPolicyEvents.notifyUnit()
        }, policyStartIndex, policyStartIndex + privacyPolicyText.length, 0)
        this.termsText = acceptString
    }

    fun connect() {
        stateSubject.onNext(initialState)
        // The purchase history step must complete before the purchase state is requested; that
        // state's Boolean is pushed into loadingSubject and then dropped.
        val connection = playerController.getPurchaseHistory()
        val availability = playerController.getPurchaseState()
        // The error state carries connect as its retry action, so a retry repeats the whole
        // sequence from the loading state.
        putDisposable("billing", connection.andThen(availability.doOnSuccess { available: Boolean -> loadingSubject.onNext(available) }.ignoreElement()).subscribeBy(onError = { stateSubject.onNext(ErrorState(it, retryAction = ::connect)) }, onComplete = { stateSubject.onNext(NullState) }))
    }

    fun onSubscriptionsLoaded(subscriptions: List<Subscription>) {
        this.subscriptions.postValue(subscriptions)
        // The yearly plan is preselected when present; otherwise the first plan is.
        selectedSubscription.postValue(subscriptions.find { it.duration == BillingPeriod.YEAR }
            ?: subscriptions.firstOrNull())
        // Payment details are matched to plans by sku; details with no matching plan are skipped,
        // and fetch errors are swallowed without changing state.
        addDisposable(
            playerController.getSubscriptions().map { skuList: List<PaymentDetails> ->
                skuList.forEach { details ->
                    subscriptions.find { it.sku == details.appSku }?.updatePaymentDetails(details)
                }
            }.subscribeBy(onError = { })
        )
    }

    companion object {
        /**
         * The getter builds a new LoadingState on every access rather than sharing one instance.
         */
        val initialState: LoadingState
            get() = LoadingState(true, com.ajansnaber.goztepe.R.color.white)
    }

    override fun onCleared() {
        super.onCleared()
        // Disconnecting happens after the base cleanup.
        playerController.disconnect()
    }
}

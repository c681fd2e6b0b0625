/*
 * Base screen for the premium subscription offer, which subclasses specialise through their
 * navigation arguments and back-press choice. onCreate watches the view model for purchase success
 * and for loading state. onCreateView opens the legal documents on request, connects the view
 * model and loads subscriptions, either from the season-ticket API or from local values.
 * onBindingCreated sends analytics, shows errors as toasts, links the page indicator to the pager
 * and holds the enter transition until the view first draws. The loading-state observer keeps
 * backEnabled and the back callback in step, so back presses are swallowed while loading.
 */
package app.ui.handlers

import actions.ActionRunnable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import se.velrivik.pitch.model.entities.billing.Subscription.SubscriptionType
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.card.MaterialCardView
import app.databinding.PagerIndicatorBinding
import decoration.SpacingItemDecoration
import dialogs.AlertDialogFragment
import events.PremiumBackPressedEvent
import events.PremiumEvents
import events.PremiumShownEvent
import events.PremiumSourceEvent
import navigation.NavigationHelper
import app.login2.OnboardingViewModel2
import cardstyle.GiftCardStyle
import app.rx.subscribe.FunctionConsumer
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.entities.billing.Subscription
import se.velrivik.pitch.model.entities.subscriptionBenefits.SubscriptionPagerItem
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.dpToPx
import se.velrivik.pitch.utils.hideKeyboardFromActivity
import se.velrivik.pitch.utils.isPremiumUser
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.showToastOnMain
import app.match.SubscriptionStatusHandler
import app.match.SubscriptionViewModel
import app.state.ErrorState
import app.state.LoadingState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class BasePremiumFragment<T : androidx.navigation.NavArgs> : ImmersiveBindingFragment<PagerIndicatorBinding>(
    R.layout.fragment_go_premium
), GiftCardStyle {
    /**
     * Must be OnboardingV2PremiumFragmentArgs or MainPremiumFragmentArgs; any other type makes
     * subscriptionSource throw as soon as the binding is created.
     */
    abstract val args: T

    /**
     * Read on every onStart; when true, backCallback is registered with this fragment as lifecycle
     * owner.
     */
    abstract fun shouldHandleBackPress(): Boolean

    /** Whether the screen shows its toolbar, and the toolbar's colour resource (null: the theme's). */
    open val useToolbar: Boolean = false
    open val toolbarColor: Int? = null

    val premiumViewModel: SubscriptionViewModel by viewModels()
    private val userViewModel: OnboardingViewModel2 by activityViewModels()
    /**
     * Slides the screen in from the bottom over TRANSITION_TIME * 1.5, which is 450 ms.
     */
    override val transitionProvider: () -> androidx.transition.Transition = {
        val transition: androidx.transition.Transition = androidx.transition.Slide(Gravity.BOTTOM)
        transition.duration = (TRANSITION_TIME * 1.5).toLong()
        transition
    }
    private val termsAction = EventDispatchRunnable()
    private val privacyAction = ActionRunnable(1)
    /**
     * Reset to false on every onStart; while it is false, doBeforeBackPressProcessing sends the
     * back-pressed analytics event.
     */
    var backHandled = false
    /**
     * False only while the view model's state is a LoadingState; backCallback checks it before
     * navigating up.
     */
    var backEnabled = true

    /**
     * Both accepted argument types carry premiumPath; any other type throws IllegalStateException.
     */
    val subscriptionSource: SubscriptionSourceView
        get() = when (val args = args) {
            is OnboardingV2PremiumFragmentArgs -> args.premiumPath
            is MainPremiumFragmentArgs -> args.premiumPath
            else -> throw IllegalStateException()
        }


    /**
     * Created enabled, so until the first state arrives a back press navigates up through the nav
     * controller rather than falling through to other handlers.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (backEnabled) {
                NavHostFragment.findNavController(this@BasePremiumFragment).navigateUp()
            }
        }
    }

    private val itemSpacingDecoration by lazy {
        SpacingItemDecoration(
            0, 0, 0, 0, 0,
            resources.getDimensionPixelSize(R.dimen.premium_item_extra_spacing), 30
        )
    }

    /**
     * Kept as a Lazy object, so callers read .value, and the first read must come after the view
     * exists because it uses viewLifecycleOwner; the fragment is passed as two extras.
     */
    val pagerAdapter = lazy {
        SubscriptionBindingBuilder()
            .apply {
                lifecycleOwner = viewLifecycleOwner
                this.itemVariableId = 238
                this.putExtra(61, this@BasePremiumFragment)
                this.putExtra(65, this@BasePremiumFragment)
            }.build()
    }

    private val premiumItemAdapter by lazy {
        StringItemBinder()
            .apply {
                lifecycleOwner = viewLifecycleOwner
                this.itemVariableId = 15
                this.putExtra(61, this@BasePremiumFragment)
                this.putExtra(65, this@BasePremiumFragment)
            }.build()
    }

    /**
     * Also a Lazy object needing the view lifecycle; its toast action holds this fragment.
     */
    val premiumBinding = lazy {
        SubscriptionPagerItem.getPremiumBinding(
            viewLifecycleOwner, ToastStringAction(this)
        )
    }

    val pagerItems = lazy { SubscriptionPagerItem.ITEMS }

    override fun onStart() {
        super.onStart()
        backHandled = false
        if (shouldHandleBackPress()) {
            activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a purchase, the completion event is sent; if the flavour shows a success dialog,
        // its button and dismiss actions decide what happens next, otherwise the hook runs and the
        // screen leaves at once.
        observeFragmentView(premiumViewModel.purchaseSuccessEvent, this) {
            PremiumEvents.PURCHASE_COMPLETED.send(androidx.activity.u.h)
            if (AppFlavor.instance.features().showSubscriptionSuccessDialog) {
                AlertDialogFragment.show(
                    parentFragmentManager,
                    R.string.subscription_success_title,
                    R.string.subscription_success_text,
                    R.string.subscription_success_button,
                    onPositive = SubscriptionSuccessButtonAction(this),
                    onDismiss = SubscriptionSuccessDismissAction(this)
                )
            } else {
                onPurchaseCompleted()
                // Makes sure the shared onboarding view model exists before navigating
                userViewModel
                navigateBack()
            }
        }
        // While loading, the enabled callback swallows back presses
        observeFragmentView(premiumViewModel.state, this) { state ->
            when (state) {
                is LoadingState -> {
                    backEnabled = false
                    backCallback.isEnabled = true
                }
                else -> {
                    // With loading over, the callback is disabled again, so back presses go to the
                    // dispatcher's other handlers.
                    backEnabled = true
                    backCallback.isEnabled = false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        activity?.hideKeyboardFromActivity()
        // Each legal-document event first runs its action, then opens the URL from AppConfig in
        // the document viewer.
        observeFragmentView(premiumViewModel.termsOfUseEvents, this) {
            termsAction.run()
            DocumentViewerActivity.Launcher.start(
                requireContext(), AppConfig.legalLinks().termsUrl()
            )
        }
        observeFragmentView(premiumViewModel.privacyPolicyEvents, this) {
            privacyAction.run()
            DocumentViewerActivity.Launcher.start(
                requireContext(), AppConfig.legalLinks().privacyUrl()
            )
        }

        // The view model is connected before any subscriptions are delivered to it.
        premiumViewModel.connect()
        // With season tickets, subscriptions reach the view model through
        // SubscriptionStatusHandler when the API call succeeds, and the subscription is kept under
        // a key by the view model; otherwise local values are loaded at once.
        if (AppFlavor.instance.features().isSeasonTicketEnabled) {

            premiumViewModel.putDisposable(
                "get_season_ticket_holder_status",
                premiumViewModel.storage.api.getSeasonTicketDetails()
                        .subscribeOn(Schedulers.io()).doOnSuccess(FunctionConsumer(SubscriptionStatusHandler(premiumViewModel)))
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )

        } else {
            premiumViewModel.onSubscriptionsLoaded(Subscription.getValues(premiumViewModel.appContext))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onBindingCreated(ui: PagerIndicatorBinding, savedInstanceState: Bundle?) {
        // The source event is sent only when a real source was passed; the shown event is sent
        // every time.
        if (subscriptionSource != SubscriptionSourceView.NO_ARGUMENT) {
            PremiumSourceEvent(subscriptionSource).send(androidx.activity.u.h)
        }
        PremiumShownEvent(subscriptionSource).send(androidx.activity.u.h)

        observeFragmentView(premiumViewModel.state, this) { state ->
            when (state) {
                is ErrorState -> {
                    context?.let {
                        // The title is shown if present; otherwise the message; if both are null,
                        // or the context is gone, nothing is shown.
                        state.getTitle(it)?.let { title -> it.showToastOnMain(Toast.LENGTH_LONG, title) }
                            ?: state.getMessage(it)?.let { message ->
                                it.showToastOnMain(
                                    Toast.LENGTH_LONG, message
                                )
                            }
                    }

                }
            }
        }

        // PostponedTransitionStarter, added on the pre-draw listener below, resumes the transition
        // once the view is about to draw.
        postponeEnterTransition()
        // Applies pending bindings now, before the indicator is attached to the pager.
        ui.executePendingBindings()
        ui.dotsIndicator.setViewPager(ui.vpSubscriptionOfferSlider)
        if (subscriptionSource == SubscriptionSourceView.SHOP) {
            // From the shop, the pager moves to its second page after 350 ms; the hasBinding check
            // skips this if the view was destroyed in the meantime.
            ui.vpSubscriptionOfferSlider.postDelayed({ if (hasBinding) ui.vpSubscriptionOfferSlider.setCurrentItem(1, true) }, 350)
        }
        view?.viewTreeObserver?.addOnPreDrawListener(PostponedTransitionStarter(this))
    }

    override fun doBeforeBackPressProcessing() {
        // Sends the event only while backHandled is false.
        if (!backHandled) {
            PremiumBackPressedEvent().send(androidx.activity.u.h)
        }
    }

    override fun onSelectionChanged(v: View, selected: Boolean) {
        val subscriptions = premiumViewModel.subscriptions.value
        // Only lift the selected card when every subscription type is shown
        if (subscriptions != null && subscriptions.size == SubscriptionType.values().size) {
            // The selected card rises 28 dp and gets a translationZ of 4 over 200 ms; deselecting
            // returns both to zero.
            val offset = dpToPx(28.0f, resources)
            v.animate()
                .translationY(if (selected) -offset else 0.0f)
                .translationZ(if (selected) 4.0f else 0.0f)
                .setDuration(200L)
                .start()
        }
        if (v is MaterialCardView) {
            val strokeRes = if (selected) R.dimen.subscription_item_stroke_selected
            else R.dimen.subscription_item_stroke_normal
            v.strokeWidth = resources.getDimensionPixelSize(strokeRes)
        }
    }

    /**
     * Called only on the path where no success dialog is shown, just before navigateBack.
     */
    open fun onPurchaseCompleted() {

    }

    /**
     * Goes to the post-premium screen only inside the onboarding v2 graph, when the onboarding
     * model has messages and the user isn't premium; otherwise the activity handles back.
     */
    fun navigateBack() {
        if (NavHostFragment.findNavController(this).graph.id == R.id.onboarding_v2_graph_xml
            && userViewModel.hasMessages.value == true
            && !isPremiumUser()
        ) {
            NavigationHelper.navigate(R.id.action_premium_to_postPremiumFragment, NavHostFragment.findNavController(this))
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Both values come from the flavour's premium config and are handed to GiftCardStyle
     * unchanged.
     */
    override fun getSpacing(): Boolean? = AppFlavor.instance.premiumConfig().spacing()
    override fun getBadgeRes(): Boolean? = AppFlavor.instance.premiumConfig().badgeRes()

    companion object {
        /** The base length of the screen's enter slide, in ms (the slide takes 1.5 times it). */
        const val TRANSITION_TIME = 300
    }
}

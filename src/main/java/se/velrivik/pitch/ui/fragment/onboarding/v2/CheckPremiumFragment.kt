/*
 * Shows the post-onboarding messages in a list, using two view models scoped to the activity so it
 * shares onboarding state with the other onboarding screens. The message LiveData is built lazily
 * on first access in onBindingCreated. Each emitted list is passed through switchMap with
 * ProgressiveListFactory and then handed to ListSubmitHandler. navigateToSubscription records a
 * presentation event and opens the subscription screen.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.os.Bundle
import android.view.View
import androidx.activity.u
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.databinding.CheckPremiumBinding
import app.onboarding5.ActionCheckPremiumToPremium
import app.onboarding5.ListSubmitHandler
import app.onboarding5.OnboardingMessageItemBuilder
import onboardingevents.CheckPremiumPresentationEvent
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.ProgressiveListFactory
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeWithLifecycle
import app.login2.OnboardingViewModel
import app.login2.OnboardingViewModel2

class CheckPremiumFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_onboarding_v2_check_premium) {

    val subscriptionViewModel: OnboardingViewModel2 by activityViewModels()
    val messagesViewModel: OnboardingViewModel by activityViewModels()
    val premiumFlag = MutableLiveData(false)
    /**
     * switchMap swaps in a new inner LiveData each time postOnboardingMessages emits, so observers
     * follow only the newest list. The lazy wrapper builds the chain once, and onBindingCreated
     * and pageBuilder share it.
     */
    val messagesLiveData: Lazy<LiveData<List<Any>>> = lazy {
        (messagesViewModel.postOnboardingMessages as LiveData<List<Any>>).switchMap(ProgressiveListFactory(DelayMillisProvider, PremiumFlagPoster(this)))
    }

    val textColorRes = R.color.text_04
    /**
     * Returns a colour resource id, not a colour value.
     */
    override val navigationBarColor: Int? get() = textColorRes

    override fun onBindingCreated(view: ViewDataBinding, savedInstanceState: Bundle?) {
        messagesLiveData.value.observeWithLifecycle(this, ListSubmitHandler(view as CheckPremiumBinding))
    }

    val freeMemberLabel = R.string.free_member
    val premiumMemberLabel = R.string.premium_member

    /**
     * Reads viewLifecycleOwner, so it must first be evaluated while a view exists. After that,
     * lazy keeps the built value for the fragment's lifetime.
     */
    val pageBuilder = lazy {
        OnboardingMessageItemBuilder().apply {
            setItemVariableId(87)
            setPositionVariableId(194)
            putExtra(106, messagesLiveData.value)
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
    }

    override fun onDestroyView() {
        (binding as CheckPremiumBinding).pagerList.itemAnimator = null
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onDestroyView()
    }

    /**
     * isLinkAvailable only goes into the tracked event. The destination is always the subscription
     * screen with the onboarding source.
     */
    fun navigateToSubscription(isLinkAvailable: Boolean) {
        CheckPremiumPresentationEvent(isLinkAvailable).track(u.h)
        NavHostFragment.findNavController(this).navigateWithDirections(
            ActionCheckPremiumToPremium(SubscriptionSourceView.ONBOARDING)
        )
    }

}

package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.os.Bundle
import android.view.View
import androidx.activity.u
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.w0_2
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import databinding.FragmentOnboardingV2CheckPremiumBinding
import app.onboarding5.ActionCheckPremiumToPremium
import app.onboarding5.ListSubmitHandler
import app.onboarding5.OnboardingMessageItemBuilder
import onboardingevents.CheckPremiumPresentationEvent
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.ProgressiveListFactory
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeWith
import app.login2.OnboardingViewModel
import app.login2.OnboardingViewModel2

/**
 * Shows the post-onboarding messages as a paged list and routes to the subscription screen.
 */
class CheckPremiumFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_onboarding_v2_check_premium) {

    /**
     * These are activity-scoped, so the state is shared with the other onboarding fragments.
     */
    val subscriptionViewModel: OnboardingViewModel2 by activityViewModels()
    val messagesViewModel: OnboardingViewModel by activityViewModels()
    val premiumFlag = b0_2(false)
    /**
     * This is lazy because the view models can only be read once the fragment is attached.
     */
    val messagesLiveData: Lazy<LiveData<*>> = lazy {
        w0_2.b(messagesViewModel.postOnboardingMessages, ProgressiveListFactory(DelayMillisProvider, PremiumFlagPoster(this)))
    }

    val textColorRes = R.color.text_04
    override fun getNavigationBarColor(): Int? = textColorRes

    override fun onBindingCreated(view: ViewDataBinding, savedInstanceState: Bundle?) {
        messagesLiveData.value.observeWith(this, ListSubmitHandler(view as FragmentOnboardingV2CheckPremiumBinding))
    }

    val freeMemberLabel = R.string.free_member
    val premiumMemberLabel = R.string.premium_member

    /**
     * This must stay lazy. viewLifecycleOwner throws if it is read before the view exists.
     */
    val pageBuilder = lazy {
        OnboardingMessageItemBuilder().apply {
            itemVariableId = 87
            positionVariableId = 194
            putExtra(106, messagesLiveData.value)
            lifecycleOwner = viewLifecycleOwner
        }.build()
    }

    override fun onDestroyView() {
        (binding as FragmentOnboardingV2CheckPremiumBinding).pagerList.itemAnimator = null
        // Clears the hide-navigation flags set for this screen before the view goes away.
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onDestroyView()
    }

    fun navigateToSubscription(isLinkAvailable: Boolean) {
        CheckPremiumPresentationEvent(isLinkAvailable).track(u.h)
        navigateWithDirections(
            NavHostFragment.findNavController(this), ActionCheckPremiumToPremium(SubscriptionSourceView.ONBOARDING)
        )
    }

}

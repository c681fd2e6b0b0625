/*
 * Shows the premium screen in onboarding. It reads its navigation arguments, turns off its own
 * back-press handling, and sends the subscriptionViewed event each time a binding is created,
 * after the base class has set it up.
 */
package se.velrivik.pitch.ui.fragment

import analytics.OnboardingEvents
import analytics.Tracker
import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.fragment.navArgs
import app.databinding.PagerIndicatorBinding
import app.ui.handlers.BasePremiumFragment
import app.ui.handlers.OnboardingV2PremiumFragmentArgs

class OnboardingV2PremiumFragment : BasePremiumFragment<OnboardingV2PremiumFragmentArgs>() {

    /**
     * navArgs reads the fragment's arguments lazily on first access and throws if there are none.
     */
    override val args by navArgs<OnboardingV2PremiumFragmentArgs>()

    override fun shouldHandleBackPress() = false

    override fun onBindingCreated(binding: PagerIndicatorBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        OnboardingEvents.subscriptionViewed.send(Tracker.context)
    }

    /**
     * The arguments as NavArgs (the base class reads them through args).
     */
    fun navigationArgs(): NavArgs = args

}

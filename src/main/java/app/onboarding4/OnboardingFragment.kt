/*
 * Hosts the onboarding navigation graph, plays a circular reveal over the screen on first layout,
 * and takes over the Back button for its destinations. When the reveal ends, the fragment
 * arguments can ask it to open the login sheet through showLogin. Back is handled by one of two
 * callbacks, chosen in each onStart by isSkipOnboardingAllowed. Leaving the premium screens is
 * done by selecting the ONBOARDING step on the activity-scoped view model. The loginRequested flag
 * is shared by showLogin, the reveal listener and backCallback.
 */
package app.onboarding4

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import app.converters.LoginStep
import app.login2.OnboardingViewModel2
import app.onboarding5.ActionRegisterToLogin
import app.preferences.AppPreferences
import app.ui.handlers.BackPressHandler
import com.ajansnaber.goztepe.R
import kotlin.math.hypot
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.GraphArgsFragment
import se.velrivik.pitch.utils.isSkipOnboardingAllowed
import se.velrivik.pitch.utils.navigateIfNotCurrent
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.showThemedToast
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams

class OnboardingFragment : GraphArgsFragment() {

    /**
     * Scoped to the activity, so the step chosen through selectVariant and the hasMessages value
     * are shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<OnboardingViewModel2>()
    /**
     * Made on first use, with the looper of the thread that first reads it; only showLogin posts
     * to it.
     */
    private val handler by lazy { Handler() }
    private val settings by lazy { AppPreferences.getInstance(requireContext()) }

    /**
     * Set by showLogin. While it is true, backCallback ignores Back on the login sheet, so a
     * required login cannot be backed out of.
     */
    private var loginRequested = false

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Used when skipping onboarding is not allowed; on checkPremium and register it swallows Back
     * entirely.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(childFragmentManager.fragments.lastOrNull()) {
                if (this is BackPressHandler) {
                    doBeforeBackPressProcessing()
                }
            }
            when (navController.currentDestination?.id) {
                R.id.premium -> {
                    // A null hasMessages counts as false and leads to the onboarding step.
                    if (viewModel.hasMessages.value == true) {
                        navController.navigate(R.id.action_premium_to_postPremiumFragment, Bundle(), null, null)
                    } else {
                        showOnboarding()
                    }
                }
                R.id.postPremiumFragment -> showOnboarding()
                R.id.checkPremium -> {
                }
                // Only a login sheet opened with required = false closes on Back.
                R.id.loginBottomSheetFragment -> if (!loginRequested) {
                    navController.navigateUp()
                }
                R.id.register -> {
                }
                R.id.cardVideoRendering -> navigateToNextStep(this@OnboardingFragment)
                else -> navController.navigateUp()
            }
        }
    }

    /**
     * Set by the first Back on register in exitBackCallback; a later Back on register while it is
     * true finishes the activity.
     */
    private var backPressedOnce = false

    /**
     * Used when skipping onboarding is allowed. Unlike backCallback, checkPremium goes to the
     * onboarding step, register needs two presses to exit, and the login sheet always goes up.
     */
    private val exitBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(childFragmentManager.fragments.lastOrNull()) {
                if (this is BackPressHandler) {
                    doBeforeBackPressProcessing()
                }
            }
            when (navController.currentDestination?.id) {
                R.id.premium -> {
                    if (viewModel.hasMessages.value == true) {
                        navController.navigate(R.id.action_premium_to_postPremiumFragment, Bundle(), null, null)
                    } else {
                        showOnboarding()
                    }
                }
                R.id.postPremiumFragment -> showOnboarding()
                R.id.checkPremium -> showOnboarding()
                R.id.register -> {
                    if (backPressedOnce) {
                        requireActivity().finish()
                    } else {
                        backPressedOnce = true
                        context?.showThemedToast(R.string.press_back_again_to_exit, Toast.LENGTH_LONG)
                    }
                }
                R.id.cardVideoRendering -> navigateToNextStep(this@OnboardingFragment)
                else -> navController.navigateUp()
            }
        }
    }

    /**
     * With auth enabled, a user who is not a gold member (or no current user at all), or any
     * pending messages, leads to postPremium; otherwise the onboarding step is selected. For
     * example, auth enabled, gold member and hasMessages false gives showOnboarding.
     */
    private fun navigateToNextStep(fragment: OnboardingFragment) {
        if (ClubConfig.authConfig().isEnabled) {
            if (CurrentUser.getCurrentUser()?.isGoldMember != true || fragment.viewModel.hasMessages.value == true) {
                fragment.navController.navigate(
                    R.id.action_cardVideoRendering_to_postPremiumFragment,
                    Bundle(),
                    null,
                    null
                )
                return
            }
        }
        fragment.showOnboarding()
    }

    private fun showOnboarding() {
        viewModel.selectVariant(LoginStep.ONBOARDING)
    }

    /**
     * From register it opens login directly. On the login sheet it changes nothing but the flag.
     * From anywhere else it goes to register first, unless already there, then opens login 200 ms
     * later from there.
     */
    fun showLogin(required: Boolean) {
        loginRequested = required
        when (navController.currentDestination?.id) {
            R.id.register -> {
                navController.navigateWithDirections(ActionRegisterToLogin(OpenLoginParams(required)))
            }
            R.id.loginBottomSheetFragment -> {
                //no op
            }
            else -> {
                navController.navigateIfNotCurrent(R.id.register, ActionOnlyNavDirections(R.id.action_global_register))
                handler.postDelayed({
                    navController.navigateWithDirections(
                        ActionRegisterToLogin(OpenLoginParams(required))
                    )
                }, 200)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself so the reveal runs only on the first layout.
                v?.removeOnLayoutChangeListener(this)

                val metrics = context?.resources?.displayMetrics ?: return
                val width = metrics.widthPixels
                val height = metrics.heightPixels
                // The reveal grows from the screen centre to half the diagonal, which reaches the
                // corners; for 1080×1920 the diagonal is about 2203, so the end radius is about
                // 1101.
                val hypotenuse = hypot(width.toDouble(), height.toDouble()).toFloat()

                val reveal = ViewAnimationUtils.createCircularReveal(
                    view, width / 2, height / 2,
                    0f, hypotenuse / 2
                )
                reveal.duration = 350
                reveal.start()
                reveal.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    // Clears the flag, then opens login only if the arguments carry login = true,
                    // with is_required deciding whether it can be dismissed.
                    override fun onAnimationEnd(animation: Animator) {
                        loginRequested = false
                        if (arguments?.getBoolean("login", false) == true) {
                            showLogin(arguments?.getBoolean("is_required", false) == true)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}

                })
            }
        })

        return view
    }

    override fun onStart() {
        super.onStart()
        // Both callbacks are removed first so that only the one chosen now stays registered after
        // repeated starts; the new one is tied to this fragment's lifecycle.
        backCallback.remove()
        exitBackCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            if (isSkipOnboardingAllowed()) {
                exitBackCallback
            } else {
                backCallback
            }
        )

        // Each start marks onboarding as not skipped in the stored preferences.
        settings.isOnboardingSkipped.value = false
    }
}

/*
 * Chat-style registration screen built on BaseChatFragment, whose list is the binding's chatList.
 * When the binding is created, it connects view-model streams (state, steps, keyboard, navigation
 * events, login results) to small handler objects bound to this fragment, so most behaviour lives
 * in those handlers and not here. The companion functions show and hide the progress panel with a
 * combined bounds-and-fade transition. Hiding the panel also strips the list decorations held by
 * the panel's layout behavior. openLogin picks between navigating to login and a delayed email
 * launch, depending on the club's auth config. onStop records a stopped registerChat state before
 * the fragment stops.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.u
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import se.velrivik.pitch.model.entities.response.User
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.onboarding.BaseChatFragment
import com.ajansnaber.goztepe.R
import app.databinding.RegisterChatFragmentBinding
import analytics.OnboardingEvents
import events.OnboardingStates
import kotlin.jvm.internal.Ref
import app.oauth.SocialLoginViewModel
import app.onboarding5.ActionRegisterToLogin
import app.onboarding5.AnswersListListener
import app.onboarding5.ChatActorObserver
import app.onboarding5.ChatKeyboardObserver
import app.onboarding5.DelayedRegisterChatScroll
import app.onboarding5.DelayedScrollAction
import app.onboarding5.FocusLastNameHandler
import app.onboarding5.GoBackObserver
import app.onboarding5.KeyboardHandler
import app.onboarding5.NavigateToCardVideo
import app.onboarding5.OnboardingStepFragment
import app.onboarding5.OpenLoginCallback
import app.onboarding5.RegisterChatErrorHandler
import app.onboarding5.RegisterChatReloadAction
import app.onboarding5.RegisterChatStartAction
import app.onboarding5.RegisterChatStepHandler
import app.onboarding5.RegisterChatStepObserver
import app.onboarding5.RepeatStepHandler
import app.onboarding5.SetLoggedInFlag
import app.onboarding5.ShowAnswersHandler
import app.onboarding5.TransitionEndAction
import app.onboarding5.UpdateUserOnInput
import app.login2.OnboardingViewModel
import analytics2.ViewEvent
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.LifecycleOwnerWrapper
import se.velrivik.pitch.utils.ScaleBottomViewLayoutBehavior
import se.velrivik.pitch.utils.UntilObserver
import se.velrivik.pitch.utils.combineActions
import se.velrivik.pitch.utils.hideKeyboardFromActivity
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.relayoutWhenLaidOut
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams
import app.match.SessionViewModel
import androidx.transition.ChangeBounds
import viewactions.SetVisibilityAction

class RegisterChatFragment : BaseChatFragment<RegisterChatFragmentBinding>(R.layout.fragment_register) {

    /**
     * Activity-scoped, so these are the same instances other fragments in the activity get, and
     * they outlive a recreation of this fragment.
     */
    val chatViewModel: OnboardingViewModel by activityViewModels()
    val sessionViewModel: SessionViewModel by activityViewModels()
    private val loginViewModel: SocialLoginViewModel by activityViewModels()

    override val recyclerView: RecyclerView
        get() = binding.chatList

    override fun initViews() {
        // The holder is filled inside also, before observe is called, so the observer can be
        // handed a reference to itself that is already set when the first value arrives.
        val currentUserObserverRef = Ref.ObjectRef<Observer<User?>>()
        val currentUserObserver = ChatActorObserver(this, currentUserObserverRef).also {
            currentUserObserverRef.element = it
        }
        // Observed with the fragment, not the view, as owner, so this subscription follows the
        // fragment's lifecycle rather than the view's.
        CurrentUser.currentUserFlow.observe(this, currentUserObserver)
    }

    override fun refreshContent() {
        // May be called while there is no binding; in that case nothing is animated.
        if (!hasBinding) return
        binding.chatList.relayoutWhenLaidOut()

        // The progress panel grows to full size while the floating button shrinks to zero over the
        // same 300 ms.
        binding.progressLayout.root.animate()
            .scaleX(1f).scaleY(1f)
            .setDuration(300)
            .start()
        binding.floatingButton.apply {
            // The button is set GONE only in the end action, so it stays in the layout while it
            // shrinks.
            animate().scaleX(0F).scaleY(0F).setDuration(300)
                .withEndAction(SetVisibilityAction(this, View.GONE))
                .start()
        }
    }

    /**
     * Falls back to -1 when there is no current user, no onboarding details or no chat actor id.
     */
    override val chatId: Long
        get() = CurrentUser.getCurrentUser()?.onboardingDetails?.chatActorId?.toLong()
            ?: -1

    override val analyticsScreen: ViewEvent
        get() = ViewEvent.OnboardingView

    override fun onBindingCreated(binding: RegisterChatFragmentBinding, savedInstanceState: Bundle?) {
        val state = viewModel.state
        // Falls back to the fragment itself when the view lifecycle owner is not available
        val owner: LifecycleOwner = runCatching { viewLifecycleOwner }.getOrElse { this }
        val ownerWrapper = LifecycleOwnerWrapper(owner)
        // The same wrapper is passed both as the owner and to UntilObserver, along with the state
        // it watches.
        state.observe(ownerWrapper, UntilObserver(state, SetLoggedInFlag(this), ownerWrapper))

        // Each stream is bound to its own handler through observeFragmentView; viewModel.keyboard
        // is bound twice, once to KeyboardHandler and once to ChatKeyboardObserver.
        observeFragmentView(viewModel.scope, this, RegisterChatErrorHandler(this))
        observeFragmentView(chatViewModel.openLoginEvent, this, OpenLoginCallback(this))
        observeFragmentView(viewModel.reactions, this, AnswersListListener(this))
        observeFragmentView(chatViewModel.navigateEvent, this, ShowAnswersHandler(this))
        observeFragmentView(chatViewModel.profileForm.focusLastNameEvent, this, FocusLastNameHandler(this))
        observeFragmentView(viewModel.keyboard, this, KeyboardHandler(this, binding))
        observeFragmentView(viewModel.currentStep, this, RegisterChatStepObserver(this))
        observeFragmentView(chatViewModel.postNextEvent, this, RegisterChatStepHandler(this))
        observeFragmentView(chatViewModel.refreshEvent, this, RegisterChatReloadAction(this))
        observeFragmentView(chatViewModel.retryEvent, this, NavigateToCardVideo(this))
        observeFragmentView(chatViewModel.restartEvent, this, RepeatStepHandler(this))
        observeFragmentView(viewModel.keyboard, this, ChatKeyboardObserver(this, binding))
        // Only subscribed when there is a current back stack entry with a saved state handle; the
        // handle's LiveData under the key "result" feeds GoBackObserver.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("result")?.let {
            observeFragmentView(it, this, GoBackObserver(this))
        }

        observeFragmentView(loginViewModel.loginResult, this, UpdateUserOnInput(this))
        observeFragmentView(chatViewModel.finishEvent, this, RegisterChatStartAction(this))
    }

    override fun onStop() {
        // Adds a copy of the resolved registerChat state with stopped set to true, before
        // super.onStop runs.
        val registerChatState = OnboardingStates.registerChat
        val context = u.h
        context.addEvent(registerChatState, registerChatState.resolveState(context).copy(stopped = true))
        super.onStop()
    }

    fun openLogin(params: OpenLoginParams) {
        OnboardingEvents.login.send(u.h)
        // With auth enabled, navigates to login and passes the params along. Otherwise
        // RegisterEmailLauncher runs through the view model after 400 ms.
        if (ClubConfig.authConfig().isEnabled) {
            findNavController().navigateWithDirections(ActionRegisterToLogin(params))
        } else {
            viewModel.runDelayed(
                action = RegisterEmailLauncher(this),
                delayMillis = 400L
            )
        }
    }

    /** Scrolls the chat to its last message: the scroll-down button, and the list while it is pinned to the bottom. */
    fun scrollToBottom() {
        // Returns without scrolling when there is no adapter. An empty list is skipped because its
        // last index would be -1; with 5 items it scrolls to position 4.
        val count = recyclerView.adapter?.itemCount ?: return
        if (count > 0) recyclerView.smoothScrollToPosition(count - 1)
    }

    fun removeChatListeners() {
        // Acts only when the panel's layout params are CoordinatorLayout params whose behavior is
        // a ScaleBottomViewLayoutBehavior.
        val layoutParams = binding.progressLayout.root.layoutParams
        (layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior
            ?.also {
                if (it is ScaleBottomViewLayoutBehavior<*>) {
                    it.spacingDecoration?.let { decoration ->
                        it.recyclerView?.removeItemDecoration(decoration)
                    }
                    // Clean up all remaining decorations
                    it.recyclerView?.let { recyclerView ->
                        val decorationCount = recyclerView.itemDecorationCount
                        // Walks from the last index down so each removal leaves the remaining
                        // lower indexes unchanged; with 3 decorations it removes 2, then 1, then
                        // 0.
                        for (i in decorationCount - 1 downTo 0) {
                            recyclerView.removeItemDecorationAt(i)
                        }
                    }
                }
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Slides out the answers child fragment only if it is an OnboardingStepFragment; the
         * keyboard is hidden either way.
         */
        fun closeAnswers(fragment: RegisterChatFragment) {
            (fragment.childFragmentManager.findFragmentById(R.id.answers) as? OnboardingStepFragment<*>)?.removeWithSlideAnimation()
            fragment.activity?.hideKeyboardFromActivity()
        }

        fun dismissProfile(fragment: RegisterChatFragment) {
            // Any exception thrown in the body, including from binding access, is swallowed, so
            // the call then simply has no effect.
            runCatching {
                if (fragment.binding.progressLayout.root.visibility == View.VISIBLE) {
                    fragment.activity?.hideKeyboardFromActivity()
                    // Decorations are detached before the panel animates away, and the chat scroll
                    // runs only once the transition ends.
                    fragment.removeChatListeners()
                    animateViewTransition(fragment,
                        fragment.binding.progressLayout.root,
                        true,
                        DelayedScrollAction(fragment))
                }
            }
        }

        fun showProfile(fragment: RegisterChatFragment) {
            val view = fragment.binding.progressLayout.root
            if (view.visibility != View.VISIBLE) {
                (view.layoutParams as CoordinatorLayout.LayoutParams).behavior = ScaleBottomViewLayoutBehavior<View>(0)
                animateViewTransition(
                    fragment,
                    fragment.binding.progressLayout.root,
                    false,
                    DelayedRegisterChatScroll(fragment)
                )
            }
        }

        fun animateViewTransition(
            fragment: RegisterChatFragment,
            view: View,
            goneTransition: Boolean,
            action: () -> Unit,
        ) {
            // A view without a ViewGroup parent is left untouched, and its end action never runs.
            val layout = view.parent as? ViewGroup ?: return
            // ChangeBounds and Fade are combined and limited to this view; they start after 64 ms,
            // last 700 ms and run the action when the transition ends.
            val transition = combineActions(ChangeBounds(), Fade()).apply {
                addTarget(view)
                startDelay = 64
                duration = 700
                addListener(TransitionEndAction(this, action))
            }
            // Must come before the visibility change so the transition captures the starting
            // state. Hiding uses INVISIBLE, so the view keeps its space in the layout.
            TransitionManager.beginDelayedTransition(layout, transition)
            view.visibility = if (goneTransition) View.INVISIBLE else View.VISIBLE
        }
    }
}

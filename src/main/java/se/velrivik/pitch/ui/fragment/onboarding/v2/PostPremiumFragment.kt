/*
 * Shows a chat-style list of post-onboarding messages after a premium purchase. Both view models
 * are activity-scoped, so the message state is shared with other onboarding screens.
 * pendingMessages goes through a switchMap into ProgressiveListFactory, which uses
 * DelayMillisProvider and a PostPremiumSuccessAction tied to this fragment. The list is split
 * between two adapters by the IsNotServiceMessage and IsServiceMessage handlers. The adapters that
 * capture viewLifecycleOwner are rebuilt for each new view.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import com.ajansnaber.goztepe.R
import app.databinding.PostPremiumBinding
import app.onboarding5.ChatScrollObserver
import app.onboarding5.ListScrollHandler
import app.onboarding5.PostOnboardingMessageBinderBuilder
import app.onboarding5.PostOnboardingMessageBindingBuilder
import app.onboarding5.PostPremiumListObserver
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.ProgressiveListFactory
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.observeViewLifecycle
import app.login2.OnboardingViewModel
import app.login2.OnboardingViewModel2

class PostPremiumFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_post_premium) {

    val premiumViewModel by activityViewModels<OnboardingViewModel2>()
    private val postOnboardingViewModel by activityViewModels<OnboardingViewModel>()

    /**
     * Starts false and is read by ChatScrollObserver; nothing in this class sets it.
     */
    val isLoading = MutableLiveData(false)
    override val navigationBarColor: Int? = R.color.text_04

    /**
     * Built once per fragment instance and kept when the view is rebuilt, unlike the two adapters
     * below.
     */
    val messagesLiveData by lazy {
        (postOnboardingViewModel.pendingMessages as androidx.lifecycle.LiveData<List<Any>>).switchMap(
            ProgressiveListFactory(DelayMillisProvider, PostPremiumSuccessAction(this))
        )
    }

    // 87 and 106 are data binding variable ids
    val messageAdapter get() = messageAdapterLazy.value
    /**
     * A var so onDestroyView can swap in a fresh lazy. First access must happen while a view
     * exists, because it reads viewLifecycleOwner.
     */
    private var messageAdapterLazy = lazy { createMessageAdapter() }
    private fun createMessageAdapter() = run {
        PostOnboardingMessageBinderBuilder().apply {
            setItemVariableId(87)
            // Passing messagesLiveData here also creates that lazy list the first time the adapter
            // is built.
            putExtra(106, messagesLiveData)
            setHandler(IsNotServiceMessage)
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
    }

    /**
     * Has no lifecycle owner, so one instance is kept across views.
     */
    val headerAdapter by lazy {
        PostOnboardingMessageBindingBuilder().apply {
            setItemVariableId(87)
            setHandler(IsServiceMessage)
        }.build()
    }

    val concatAdapter get() = concatAdapterLazy.value
    private var concatAdapterLazy = lazy { createConcatAdapter() }
    private fun createConcatAdapter() = run {
        // Order matters: message items come before header items.
        ImmutableBindingConfig(BindingConfigBuilder().apply {
            addItemBinding(messageAdapter)
            addItemBinding(headerAdapter)
            lifecycleOwner = viewLifecycleOwner
        })
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The layout must inflate to PostPremiumBinding, or this cast throws.
        val postPremiumBinding = binding as PostPremiumBinding

        // pendingMessages is observed directly here and also through messagesLiveData on the next
        // line.
        postOnboardingViewModel.pendingMessages.observeViewLifecycle(this, PostPremiumListObserver(postPremiumBinding, this))

        messagesLiveData.observeFragmentView(this, ListScrollHandler(postPremiumBinding))

        isLoading.observeFragmentView(this, ChatScrollObserver(postPremiumBinding))
    }

    override fun onDestroyView() {
        // The layout-stable UI flag is reset on the view before super tears the view down.
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onDestroyView()
        // Fresh lazies make the next view build adapters bound to its own viewLifecycleOwner.
        messageAdapterLazy = lazy { createMessageAdapter() }
        concatAdapterLazy = lazy { createConcatAdapter() }
    }
}

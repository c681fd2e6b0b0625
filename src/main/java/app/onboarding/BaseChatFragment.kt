/*
 * Base for chat fragments. It builds the list's binding config from six lazily built item
 * factories, logs and toasts values from viewModel.scope, and refreshes on reactions. It also
 * tracks whether the list sits at its bottom and runs a ProgressDialog from view creation to view
 * destruction. Subclasses supply recyclerView, chatId, refreshContent and initViews: initViews
 * runs in onCreate, and refreshContent runs through scheduleUpdate.
 */
package app.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import app.listeners.IntValueListener
import app.chat.ChatClosedEvent
import app.chat.ChatOpenedEvent
import app.onboarding5.OnboardingStepFragment
import app.widget.ProgressDialog
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.StringCallbackAdapter
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.showToastOnMain

abstract class BaseChatFragment<VDB : ViewDataBinding>(layoutRes: Int) :
    BaseBindingFragment<VDB>(layoutRes), ChatMarker {
    /**
     * Owned by this fragment, so each instance gets its own ChatOnboardingViewModel.
     */
    val viewModel by viewModels<ChatOnboardingViewModel>()

    /**
     * Lazy, so linkHandler, declared further down, is already set when this builds; extras 61 and
     * 153 hand items this fragment and linkHandler.
     */
    private val mediaRequestFactory = lazy {
        QuestionItemBuilder().apply {
            setItemVariableId(87)
            setHandler(TextOrImageFilter)
            putExtra(61, this@BaseChatFragment)
            putExtra(153, linkHandler)
        }.build()
    }

    private val imageBubbleFactory = lazy {
        AnswerItemBuilder().apply {
            setItemVariableId(87)
        }.build()
    }
    private val buttonsFactory = lazy {
        QuestionItemBuilder2().apply {
            setItemVariableId(87)
            setHandler(TextOrImageQuestionFilter)
        }.build()
    }
    val textBubbleFactory = lazy {
        StringItemBuilder().apply {
            setItemVariableId(87)
        }.build()
    }

    private val composerFactory = lazy {
        TimerBindingBuilder().apply {
            setItemVariableId(87)
        }.build()
    }
    private val actionsFactory = lazy {
        AttachmentBindingBuilder().apply {
            setItemVariableId(87)
        }.build()
    }

    /**
     * Built anew on each read (a view's binding reads it once), so it keeps that view's
     * viewLifecycleOwner and must not be read before a view exists.
     */
    val chatAdapter get() = lazy {
        val builder = BindingConfigBuilder()
        builder.addItemBinding(mediaRequestFactory.value)
        builder.addItemBinding(buttonsFactory.value)
        builder.addItemBinding(imageBubbleFactory.value)
        builder.addItemBinding(textBubbleFactory.value)
        builder.addItemBinding(composerFactory.value)
        builder.addItemBinding(actionsFactory.value)
        builder.lifecycleOwner = viewLifecycleOwner
        // Item identity and content checks both come from ReactionDifer.
        builder.diffCallback = ItemDiffer(ReactionDifer::areItemsTheSame, ReactionDifer::areContentsTheSame)
        ImmutableBindingConfig(builder)
    }

    /**
     * A string ending in .pdf, case ignored (e.g. "Rules.PDF"), opens in DocumentViewerActivity;
     * any other string becomes an ACTION_VIEW intent. requireContext throws if the fragment is
     * detached.
     */
    private val linkHandler = StringCallbackAdapter {
        if (it.endsWith(".pdf", true)) {
            DocumentViewerActivity.Launcher.start(requireContext(), it)
        } else {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    abstract val recyclerView: RecyclerView

    @JvmField
    var atBottom = false

    final override val statusBarColor: Int? = R.color.register_status_bar_color
    final override val navigationBarColor: Int? = R.color.register_navigation_bar_color

    companion object {
        /**
         * Used as the pop enter and exit animations, meaning none.
         */
        const val ZERO = 0
    }

    /**
     * Each call posts its own refresh, so calls are not merged. With no binding it queues nothing,
     * so refreshContent never runs without a view.
     */
    fun scheduleUpdate(time: Long = 66L) {
        if (!hasBinding) {
            return
        }
        recyclerView.postDelayed({ refreshContent() }, time)
    }

    /**
     * Returns chat id on which fragment is in
     */
    abstract val chatId: Long

    /**
     * Is called to refresh : recyclerview content and visible items if they are changed
     */
    abstract fun refreshContent()

    /**
     * Is called when fragment is created, we can init needed resource here
     */
    abstract fun initViews()

    /**
     * Removes the answers fragment hosted in this chat fragment, then schedules a refresh
     */
    fun dismissAnswers() {
        // If no OnboardingStepFragment is hosted in R.id.answers, nothing is removed but the
        // refresh is still scheduled.
        val answersFragment = childFragmentManager.findFragmentById(R.id.answers)
        (answersFragment as? OnboardingStepFragment<*>)?.apply {
            this.parentFragmentManager.beginTransaction()
                .remove(this)
                .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, ZERO, ZERO)
                .commit()
        }
        scheduleUpdate()
    }

    override fun onBindingCreated(binding: VDB, savedInstanceState: Bundle?) {
        observeFragmentView(viewModel.scope, this) {
            // Every non-null value is logged, even when the toast below is skipped.
            val error = it.value
            if (error != null) {
                LogChannels.main.logError(error.message.orEmpty(), error)
            }
            // The toast is shown only while the fragment still has a context.
            context?.let { context ->
                val shownError = it.value
                if (shownError != null) {
                    context.showToastOnMain(1, requireContext().getErrorMessage(shownError))
                }
            }
        }
        observeFragmentView(viewModel.reactions, this) {
            // Any reactions change triggers one refresh after the default 66 ms.
            scheduleUpdate()
        }
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With any other layout manager atBottom keeps its old value.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val itemCount = layoutManager.itemCount
                    // at the bottom when the last item is completely visible
                    val atBottom = layoutManager.findLastCompletelyVisibleItemPosition() + 1 == itemCount
                    this@BaseChatFragment.atBottom = atBottom
                }
            }
        )
        // Fires once per created view, paired with ChatClosedEvent in onDestroyView.
        ChatOpenedEvent(chatId).track(analytics.context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so initViews must not read chatAdapter, whose
        // viewLifecycleOwner would throw here.
        initViews()
    }

    final override val isLightNavigationBar: Boolean?
        get() = FlavorConfig.systemBars.lightNavigationBar

    final override val isLightStatusBar: Boolean?
        get() = FlavorConfig.systemBars.lightStatusBar

    final override fun onDestroyView() {
        recyclerView.itemAnimator = null
        ChatClosedEvent(chatId).track(analytics.context)
        // The listener is cleared before dismiss so no further values reach this fragment.
        keyboardHeightProvider.listener = null
        keyboardHeightProvider.dismiss()

        super.onDestroyView()
    }

    /**
     * Assigned in onCreateView; onDestroyView relies on it being set.
     */
    lateinit var keyboardHeightProvider: ProgressDialog

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh dialog is made for each view, tied to the host activity.
        keyboardHeightProvider = ProgressDialog(requireActivity())
        // Values arriving after the binding is gone are ignored. Zero or negative values only stop
        // scrolling, while positive ones also post a DeferredAction.
        keyboardHeightProvider.listener = IntValueListener { value ->
            if (hasBinding) {
                recyclerView.stopScroll()
                if (value > 0) recyclerView.post(DeferredAction(value, 0, this))
            }
        }
        // Shown before the base class inflates the view.
        keyboardHeightProvider.show()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}

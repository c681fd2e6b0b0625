/*
 * Lets the user write a new topic, or edit the one passed in the navigation arguments, and posts
 * it through the submit listener on the toolbar's post item. onBindingCreated fills both inputs
 * from that optional topic. It then builds one shared stream from the two text inputs and the view
 * model's bad-word list, and feeds that stream into a second stream that enables or disables the
 * post item. onCreate subscribes to the activity-scoped view model's feed and error subjects on
 * the main thread: a feed emission navigates up, and an error is logged and shown in a dialog.
 */
package se.velrivik.pitch.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.CreateTopicBinding
import app.feed2.ActionConsumer2
import app.ui.handlers.BadWordCombiner
import app.ui.handlers.CreateTopicClickListener
import app.ui.handlers.MenuItemDisabler
import app.ui.handlers.TopicPostBlocker
import app.ui.handlers.TopicSubmitListener
import app.ui.handlers.ViewVisibilityAction
import app.tortavo.DispatchConsumer
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.DismissDialogListener
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.getErrorTitle
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.showSoftInputDelayed
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.wrapClassName
import app.match.FeedViewModel2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.widget.textChanges

class CreateTopicFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_create_topic) {

    /**
     * Scoped to the activity, so this fragment shares the instance and its subjects with other
     * fragments of the same activity; the lazy getter throws on activity!! if first read while the
     * fragment is detached.
     */
    val viewModel: FeedViewModel2 by lazy {
        ViewModelProvider(activity!!).get(FeedViewModel2::class.java)
    }

    /**
     * Created once per fragment instance; onCreate adds to it and onDestroy clears it, so
     * subscriptions outlive view recreation but not the fragment.
     */
    private val disposables = CompositeDisposable()

    override fun onBindingCreated(bind: ViewDataBinding, savedInstanceState: Bundle?) {
        val binding = bind as CreateTopicBinding
        // Null when no arguments bundle was given, which makes topic null and puts the screen in
        // create mode.
        val args = arguments?.let {
            CreateTopicFragmentArgs.fromBundle(it)
        }

        binding.toolbar.setNavigationOnClickListener(CreateTopicClickListener(this))
        val toolbar = binding.toolbar.menu

        val post = toolbar.findItem(R.id.post)
        // Spans used to highlight bad words in the input
        val errorSpan = arrayOf<Any?>(
            BackgroundColorSpan(Color.RED),
            ForegroundColorSpan(Color.WHITE),
        )
        val topic = args?.topic

        // A null topic picks create_topic, any passed topic picks edit_topic.
        binding.toolbar.setTitle(if (topic == null) R.string.create_topic else R.string.edit_topic)

        // With no topic, setText(null) leaves the input empty.
        binding.titleInput.setText(topic?.title?.value)
        binding.messageInput.setText(topic?.text?.value)

        binding.titleInput.showSoftInputDelayed()

        post.setOnMenuItemClickListener(TopicSubmitListener(topic, this, binding))

        // Because both inputs skip their initial value, combineLatest emits nothing until the
        // title and the message have each changed once and badWords has emitted; share() lets both
        // observers below use one upstream subscription.
        val badWordSpannable = Observable.combineLatest(
            binding.titleInput.textChanges().skipInitialValue(),
            binding.messageInput.textChanges().skipInitialValue(),
            viewModel.badWords.toObservable(),
            BadWordCombiner<CharSequence, CharSequence, List<String>, Boolean>(errorSpan)
        ).share()

        badWordSpannable.toLiveData().observeFragmentView(this, ViewVisibilityAction(binding))

        // These inputs keep their initial value, but badWordSpannable has not emitted yet, so no
        // value reaches MenuItemDisabler until both inputs have been edited.
        val isPostBlocked = Observable.combineLatest(
            binding.titleInput.textChanges(),
            binding.messageInput.textChanges(),
            badWordSpannable,
            viewModel.isTopicCreatingObservable,
            TopicPostBlocker()
        )

        isPostBlocked.toLiveData().observeFragmentView(this, MenuItemDisabler(post))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscriptions are held by this fragment and cleared when it is destroyed.
        disposables.add(
            viewModel.feedSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer2(6) { _: Feed ->
                    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
                })
        )

        // Errors are logged every time; the dialog is shown only while a context is available.
        disposables.add(
            viewModel.errorSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer2(6) { it: Throwable ->
                    this.wrapClassName().error("Error creating topic: ${it.message}", it)

                    context?.let { context ->
                        val title = context.getErrorTitle(it)
                        val message = context.getErrorMessage(it)
                        val positiveText: String? = getString(R.string.ok)
                        MaterialAlertDialogBuilder(context).apply {
                            setTitle(title)
                            setMessage(message)
                            setPositiveButton(
                                positiveText ?: context.getString(R.string.close),
                                DismissDialogListener
                            )
                        }.show()
                    }
                })
        )
    }

    /**
     * Clearing before super stops the view model subjects from calling back into a destroyed
     * fragment.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

}

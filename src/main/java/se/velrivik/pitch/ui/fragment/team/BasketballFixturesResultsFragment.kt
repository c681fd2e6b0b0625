/*
 * Shows basketball fixtures and results as a data-bound list. The list is configured with a header
 * item binding that carries the comment adapter, the view model and click and submit handlers,
 * plus a label item. A composite diff callback pairs a match differ, built from an id reference
 * and score and status references, with a label delegate. Once the view binding exists, the view
 * model's pending-scroll and scroll-position LiveData are wired to view actions, and the first
 * idle state runs the setup action. FixturesViewModel2 and ContextViewModel are both scoped to
 * this fragment; vm and viewModel reach the same FixturesViewModel2.
 */
package se.velrivik.pitch.ui.fragment.team

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.binding.BindingConfigBuilder
import app.binding.CompositeDiffCallbackBuilder
import app.binding.ImmutableBindingConfig
import app.binding.ImmutableCompositeDiffCallback
import com.ajansnaber.goztepe.R
import app.comments.ui.newCommentBinding
import app.databinding.BasketballFixturesResultsBinding
import app.team.binding.BasketballFixturesLayoutTrigger
import app.team.binding.BasketballFixturesSetupAction
import app.team.binding.MatchDiffer
import app.team.binding.MatchItemBuilder
import app.team.binding.ChangedPropertiesCollector
import kotlin.reflect.KProperty1
import app.team.binding.ViewPostIntegerAction
import app.itemlist.ItemListLabel
import app.chat.listeners.LongCharSequenceAdapter
import app.chat.listeners.ViewClickBinder
import app.match.ContextViewModel
import app.match.FixturesViewModel2
import app.match.InvokeOnEventAction
import app.match.IsIdleStateFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView

class BasketballFixturesResultsFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_basketball_fixtures_results) {

    override val instanceVariableId: Int = 61

    /**
     * ViewModelProvider(this) ties the instance to this fragment, so it outlives configuration
     * changes but not the fragment's removal.
     */
    val vm: FixturesViewModel2 by lazy { ViewModelProvider(this)[FixturesViewModel2::class.java] }
    /**
     * A getter alias: each read returns the single lazily created vm.
     */
    val viewModel: FixturesViewModel2 get() = vm

    private val fixturesViewModel: ContextViewModel by lazy { ViewModelProvider(this)[ContextViewModel::class.java] }

    /**
     * This is created on first read, at the latest when headerAdapter is built, since
     * headerAdapter puts it in as an extra.
     */
    val adapter by lazy {
        newCommentBinding(
            lifecycleOwner = this,
            viewModel = fixturesViewModel,
            onCommentDeleted = CommentDeletedHandler(this),
        )
            .build()
    }

    val isRefreshing = MutableLiveData(false)

    /** Top padding of the app bar; the root already takes the system window insets. */
    val appBarInset = MutableLiveData(0)

    // The numbers are binding variable ids
    private val headerAdapter by lazy {
        val builder = MatchItemBuilder()
        builder.setItemVariableId(87)
        builder.putExtra(230, TeamsFragment.TeamsPagerAdapter.TeamsBranch.BASKETBALL)
        builder.putExtra(30, adapter)
        builder.putExtra(33, viewModel)
        // The submit and click handlers hold the fragment. They live as long as headerAdapter,
        // which is built once per fragment instance.
        builder.putExtra(169, LongCharSequenceAdapter(CommentSubmitHandler(this)))
        builder.putExtra(154, ViewClickBinder(BasketballFixtureClickHandler(this)))
        builder.build()
    }

    /**
     * Each read returns a fresh Lazy, not a config. The config is built only when that Lazy's
     * value is read, while the headerAdapter inside it is built once and shared by every config.
     */
    val sectionAdapter get() = lazy {
        val builder = BindingConfigBuilder()
        builder.addItemBinding(headerAdapter)
        builder.addItemBinding(ItemListLabel.create())
        // This is made anew on each read (a view's binding reads it once), so it keeps that view's
        // viewLifecycleOwner. It must be read while the fragment has a view, since
        // viewLifecycleOwner throws otherwise.
        builder.lifecycleOwner = viewLifecycleOwner
        val diffCallbackBuilder = CompositeDiffCallbackBuilder()
        val idAccessor = MatchIdReference
        val propertyAccessors = arrayOf(
            MatchScoreReference,
            MatchStatusDetailAccessor,
            MatchStatusReference
        )
        diffCallbackBuilder.itemBindings.add(
            MatchDiffer(
                MatchId,
                ChangedPropertiesCollector(
                    properties = propertyAccessors as Array<KProperty1<Any, *>>,
                    referenceProperty = idAccessor
                )
            )
        )
        // The label item gets its own diff delegate beside the match differ, one delegate for each
        // of the two item bindings added above.
        diffCallbackBuilder.itemBindings.add(ItemListLabel.createDelegate())
        builder.diffCallback = ImmutableCompositeDiffCallback(diffCallbackBuilder)
        ImmutableBindingConfig(builder)
    }


    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast relies on the layout passed to the constructor; any other layout's binding
        // would throw ClassCastException here.
        val bindings = binding as BasketballFixturesResultsBinding

        viewModel.pendingScroll.observeFragmentView(this, ViewPostIntegerAction(bindings))
        viewModel.scrollPosition.observeFragmentView(this, BasketballFixturesLayoutTrigger(bindings, this))

        // Only the first state that passes the filter triggers the setup action
        val setupAction = BasketballFixturesSetupAction(bindings, this)
        // The filter runs before observeOn and take(1) ends the stream after one idle state, so a
        // single event reaches the main thread. The subscription is held by the view model through
        // addDisposable, not by the view, and each onBindingCreated call adds another one.
        viewModel.addDisposable(
            viewModel.state
                .filter(IsIdleStateFilter)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InvokeOnEventAction(setupAction))
        )
    }
}

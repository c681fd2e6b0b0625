/*
 * Shows matches as list rows with labels, driven by the fragment-scoped FixturesViewModel. On
 * binding, scroll requests and later loading states are routed into the layout, and each
 * subscription ends with the view. Rows carry the comment component, the view model and click
 * handlers. A row tap tracks an event and opens match details with the team slug from the
 * activity-scoped view model.
 */
package se.velrivik.pitch.ui.fragment.team

import analytics2.ViewEvent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.binding.BindingConfigBuilder
import app.binding.ImmutableCompositeDiffCallback
import app.binding.CompositeDiffCallbackBuilder
import app.binding.ImmutableBindingConfig
import app.binding.ItemBinding
import app.chat.listeners.ViewBinder
import app.chat.listeners.LongCharSequenceAdapter
import app.chat.listeners.ViewClickBinder
import com.ajansnaber.goztepe.R
import app.comments.ui.newCommentBinding
import app.databinding.FixturesResultsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.reflect.KProperty1
import app.itemlist.ItemListLabel
import analytics.events.MatchCardEvent
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeViewLifecycle
import app.team.binding.MatchDiffer
import app.team.binding.FixturesLayoutTrigger
import app.team.binding.ViewPostIntegerActionB
import app.team.binding.ActionFixturesToMatchDetails
import app.team.binding.MatchItemBuilder3
import app.team.binding.ChangedPropertiesCollector
import app.team.binding.SetupMatchesLayout
import app.team.binding.UnionPropertyGetter
import androidx.activity.u.h as trackingContext
import app.match.ContextViewModel
import app.match.FixturesViewModel
import app.quiz.ui.LoadingStateNormalizer
import app.match.SuccessInvoker
import app.match.TeamsViewModel

class FixturesResultsFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_fixtures_results) {

  override val instanceVariableId: Int = 61

  /**
   * Scoped to this fragment through ViewModelProvider(this), as is sharedViewModel below, so each
   * fragment instance gets its own; teamViewModel instead comes from the host activity.
   */
  val resultsViewModel: FixturesViewModel by lazy { ViewModelProvider(this).get(FixturesViewModel::class.java) }
  val teamViewModel: TeamsViewModel by activityViewModels()
  val sharedViewModel: ContextViewModel by lazy { ViewModelProvider(this).get(ContextViewModel::class.java) }
  /**
   * Built once on first use and shared by every match row; the deletion callback ignores its
   * argument and does nothing.
   */
  private val matchListComponent by lazy {
    newCommentBinding(
      lifecycleOwner = this,
      viewModel = sharedViewModel,
      onCommentDeleted = { _ ->
      }
    ).build()
  }

  override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    val viewDataBinding = (binding as FixturesResultsBinding)
    // Both observers follow the view lifecycle, so scroll requests are only acted on while this
    // binding's views exist.
    resultsViewModel.pendingScroll.observeViewLifecycle(this, ViewPostIntegerActionB(viewDataBinding))
    resultsViewModel.scrollToPosition.observeViewLifecycle(this, FixturesLayoutTrigger(viewDataBinding, this))
    val viewModel = resultsViewModel
    val layoutSetup = SetupMatchesLayout(viewDataBinding, this)
    // The first emission is the current state; only later changes update the layout
    val stateDisposable =
      viewModel.state
        .map(LoadingStateNormalizer)
        .skip(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(SuccessInvoker(layoutSetup))
    // The Rx subscription has no lifecycle of its own, so it is disposed when the view is
    // destroyed; otherwise it would keep calling into a binding whose views are gone.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY) stateDisposable.dispose()
    })
  }

  override val analyticsScreen: ViewEvent = ViewEvent.FixturesResultsView

  val isLoading = MutableLiveData(false)

  private val contentAdapter by
  lazy {
    // Built once per fragment on first read; each extra is registered under its integer key,
    // giving every row the football branch, the comment component, the results view model and two
    // click handlers.
    MatchItemBuilder3().apply {
      itemVariableId = 87
      putExtra(230, TeamsFragment.TeamsPagerAdapter.TeamsBranch.FOOTBALL)
      putExtra(30, matchListComponent)
      putExtra(33, resultsViewModel)
      putExtra(169, LongCharSequenceAdapter(ViewClickListener(this@FixturesResultsFragment)))
      // Every row tap lands in matchClick with the tapped view and its match.
      putExtra(154, ViewClickBinder { view: View, match: Match -> matchClick(view, match) })
    }.build()
  }

  /**
   * Reads viewLifecycleOwner, so first access must come while the view exists; outside that window
   * Android throws IllegalStateException. Made anew on each read (a view's binding reads it once),
   * so the rows live with the view shown.
   */
  val listAdapter get() =
  lazy {
    val configBuilder = BindingConfigBuilder()
    configBuilder.addItemBinding(contentAdapter)
    configBuilder.addItemBinding(ItemListLabel.create())
    configBuilder.lifecycleOwner = viewLifecycleOwner
    val diffCallbackBuilder = CompositeDiffCallbackBuilder()
    // MatchDiffer gets MatchId plus a collector over id, score and matchStatus, with Match::id as
    // the key property; other Match fields are not in that list.
    val idProperty = Match::id
    val contentProperties = arrayOf<KProperty1<Match, *>>(Match::id, Match::score, Match::matchStatus)
    diffCallbackBuilder.itemBindings.add(
      MatchDiffer(MatchId, ChangedPropertiesCollector(contentProperties as Array<KProperty1<Any, *>>, idProperty))
    )
    // Label rows use their own diff delegate; the composite built next combines both delegates.
    diffCallbackBuilder.itemBindings.add(ItemListLabel.createDelegate())
    configBuilder.diffCallback = ImmutableCompositeDiffCallback(diffCallbackBuilder)
    ImmutableBindingConfig(configBuilder)
  }

  private fun matchClick(view: View, match: Match) {
    MatchCardEvent(MatchCardEvent.Location.TEAM).track(trackingContext)
    // The when has only an else branch, so a tap on any view of the row opens the match details.
    when (view.id) {
      else -> {
        // Passes the match id and the team slug from the activity-scoped view model; the remaining
        // arguments are fixed values.
        NavHostFragment.findNavController(this).navigateWithDirections(
          ActionFixturesToMatchDetails(
            match.id,
            teamViewModel.getTeamSlug(),
            false,
            true,
            -1L,
            -1L,
            "",
            -1L,
            null
          )
        )
      }
    }
  }
}

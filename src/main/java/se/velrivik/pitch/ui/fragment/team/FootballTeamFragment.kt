/*
 * Shows a football team screen as one data-binding list, wiring its item bindings, diff rules and
 * navigation. Team data and click events come from TeamsViewModel, which is shared across the
 * activity, while the comment header uses a ContextViewModel scoped to this fragment. Bindings
 * that set no lifecycle owner are cached by lazy for the fragment's life. Bindings that read
 * viewLifecycleOwner are rebuilt on each read, so they must be read only while the view exists.
 * onBindingCreated feeds teamsState into the view, and onCreate maps three click events to
 * navigation.
 */
package se.velrivik.pitch.ui.fragment.team

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.binding.BindingConfigBuilder
import app.binding.CompositeDiffCallbackBuilder
import app.binding.ImmutableBindingConfig
import app.binding.ImmutableCompositeDiffCallback
import app.comments.ui.newCommentBinding
import app.databinding.TeamRecyclerBinding
import app.itemlist.BannerItemBuilder
import app.itemlist.ButtonIdSelector
import app.itemlist.ButtonItemBuilder
import app.itemlist.ItemDiffCallback
import app.itemlist.ItemListLabel
import app.itemlist.NoOpButtonPairHandler
import app.team.binding.AdBannerItemBuilder
import app.team.binding.ChangedPropertiesCollector
import app.team.binding.ChangedPropertiesCollector2
import app.team.binding.ChangedPropertiesComparator
import app.team.binding.CoachItemBinder
import app.team.binding.CoachItemBuilder2
import app.team.binding.ContentStateUpdater2
import app.team.binding.GamBannerItemBuilder
import app.team.binding.KeyFactory
import app.team.binding.ListDiffCallback
import app.team.binding.MatchDiffer
import app.team.binding.MatchItemBuilder3
import app.team.binding.MatchPropertyGetter
import app.team.binding.PlayerItemBinder
import app.team.binding.PlayerItemBuilder
import app.team.binding.PlayerItemDiffCallback
import app.team.binding.PropertyValueGetter
import app.team.binding.RolePlayerItemBuilder
import app.team.binding.ShirtNumberItemBuilder
import app.team.binding.TableChangeMapper
import app.team.binding.TableDiffer
import app.team.binding.TableEntryItemBinder
import app.team.binding.TableItemBuilder
import app.team.binding.TeamInfoPropertyGetter
import app.team.binding.TeamTabApiVariantBinder
import app.team.binding.TopByPlayerListBinder
import app.chat.listeners.ItemClickAdapter
import app.chat.listeners.LongCharSequenceAdapter
import app.chat.listeners.ViewClickBinder
import app.match.ContextViewModel
import app.match.TeamsViewModel
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.Team
import se.velrivik.pitch.utils.StateBindingFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.observeWithLifecycle
import kotlin.reflect.KProperty1

class FootballTeamFragment : StateBindingFragment<ViewDataBinding>(R.layout.fragment_football) {
    /**
     * Activity-scoped: every fragment of this activity that asks for it this way gets the same
     * instance, and the click handlers here read it through this property.
     */
    val teamViewModel: TeamsViewModel by activityViewModels()
    /**
     * Scoped to this fragment and created only on first read, which happens when headerAdapter is
     * built.
     */
    private val parentViewModel: ContextViewModel by lazy {
        ViewModelProvider(this)[ContextViewModel::class.java]
    }

    /**
     * Built once per fragment and owned by the fragment rather than its view, so it outlives view
     * recreation. Reading scheduleAdapter is what first creates it.
     */
    private val headerAdapter by lazy {
        newCommentBinding(
            lifecycleOwner = this,
            viewModel = parentViewModel,
            onCommentDeleted = CommentDeletedHandler2(this),
            onDismiss = ReloadAction(this),
        ).build()
    }

    /**
     * Adapters that set lifecycleOwner read viewLifecycleOwner, which throws before onCreateView
     * and after onDestroyView, so these must be read while the view exists; those are made anew for
     * each view (its binding reads them once), so the rows live with the view shown.
     */
    val resultsAdapter get() = lazy {
        // Each read of resultsAdapter returns a fresh Lazy, and this block runs when that Lazy's
        // value is first taken, so viewLifecycleOwner is the one current at that moment.
        TeamTabApiVariantBinder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(87)
            putExtra(61, this@FootballTeamFragment)
            // VariantClickHandler receives the chosen variant string and pushes it into the view
            // model's subject and loaders.
            setOnItemClickListener(-1, VariantClickHandler(this@FootballTeamFragment))
        }.build()
    }

    /**
     * Sets no lifecycle owner, so it can be cached for the fragment's life and reused across
     * views. It carries the comment header, the view model and its home odds as extras.
     */
    private val scheduleAdapter by lazy {
        MatchItemBuilder3().apply {
            itemVariableId = 87
            putExtra(30, headerAdapter)
            putExtra(230, TeamsFragment.TeamsPagerAdapter.TeamsBranch.FOOTBALL)
            putExtra(33, teamViewModel)
            putExtra(242, teamViewModel.homeOdds)
            // CommentSender and OpenMatchCommentsClick take the fragment and are adapted to the
            // listener shapes the bindings expect.
            putExtra(169, CommentSender(this@FootballTeamFragment).let(::LongCharSequenceAdapter))
            putExtra(154, OpenMatchCommentsClick(this@FootballTeamFragment).let(::ViewClickBinder))
        }.build()
    }

    /**
     * A getter, not a lazy: every read builds a new binding tied to the current view lifecycle.
     */
    private val tablesAdapter get() = run {
        TableEntryItemBinder().apply {
            itemVariableId = 51
            positionVariableId = 194
            itemCountVariableId = 90
            putExtra(75, true)
            putExtra(148, TableClick(this@FootballTeamFragment).let(::ItemClickAdapter))
            lifecycleOwner = viewLifecycleOwner
        }.build()
    }

    /**
     * Nests tablesAdapter, so both are created together on each read.
     */
    private val formAdapter get() = run {
        TableItemBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 240
            putExtra(52, tablesAdapter)
        }.build()
    }

    /**
     * Player rows are pairs: items are keyed by first and compared by second. So Pair(7, a)
     * followed by Pair(7, b) counts as one item whose contents changed.
     */
    private val squadAdapter by lazy {
        PlayerItemBuilder().apply {
            positionVariableId = 194
            itemCountVariableId = 90
            putExtra(149, PlayersOrderSelected(this@FootballTeamFragment).let(::ItemClickAdapter))
            bindingHandler = BindTableItem
            val key = Pair<*, *>::first
            diffCallback = PlayerItemDiffCallback(
                PropertyValueGetter(key),
                ChangedPropertiesComparator(arrayOf(Pair<*, *>::second) as Array<KProperty1<Any?, *>>, key),
            )
        }.build()
    }

    /**
     * Neither this nor the squadAdapter it nests reads viewLifecycleOwner, so both are built once
     * and shared by every concatAdapter.
     */
    private val transferAdapter by lazy {
        TopByPlayerListBinder().apply {
            setItemVariableId(231)
            putExtra(232, squadAdapter)
        }.build()
    }

    private val playersAdapter get() = run {
        PlayerItemBinder().apply {
            itemVariableId = 189
            // A new LiveData starting at SQUAD_NUMBER is made on every build. Each build therefore
            // starts from that order and shares no order state with another.
            putExtra(181, MutableLiveData(PlayersOrder.SQUAD_NUMBER))
            lifecycleOwner = viewLifecycleOwner
            setOnItemClickListener(-1, PlayerNameClick(this@FootballTeamFragment))
        }.build()
    }

    /**
     * staffAdapter and roleAdapter each nest a playersAdapter made with them.
     */
    private val staffAdapter get() = run {
        ShirtNumberItemBuilder().apply {
            itemVariableId = 231
            putExtra(232, playersAdapter)
        }.build()
    }

    private val roleAdapter get() = run {
        RolePlayerItemBuilder().apply {
            itemVariableId = 231
            putExtra(232, playersAdapter)
        }.build()
    }

    private val newsAdapter get() = run {
        CoachItemBuilder2().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 27
            itemCountVariableId = 90
            positionVariableId = 194
        }.build()
    }

    /**
     * Nests a newsAdapter built in the same read, so both use the current view lifecycle.
     */
    private val videoAdapter get() = run {
        CoachItemBinder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 29
            putExtra(28, newsAdapter)
        }.build()
    }

    private val commentsAdapter get() = run {
        AdBannerItemBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 2
            putExtra(122, AdBannerClickHandler(this@FootballTeamFragment).let(::ItemClickAdapter))
        }.build()
    }

    private val bannerAdapter get() = run {
        GamBannerItemBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 87
        }.build()
    }

    /**
     * Collects every adapter above into one config, so each read builds all of them and needs
     * the view to exist.
     */
    val concatAdapter get() = lazy {
        // The cached scheduleAdapter and transferAdapter instances are shared between configs,
        // while every other binding added here is built fresh.
        BindingConfigBuilder().apply {
            addItemBinding(scheduleAdapter)
            addItemBinding(formAdapter)
            addItemBinding(commentsAdapter)
            addItemBinding(transferAdapter)
            addItemBinding(videoAdapter)
            addItemBinding(staffAdapter)
            addItemBinding(roleAdapter)
            addItemBinding(bannerAdapter)
            addItemBinding(ItemListLabel.create())

            addItemBinding(BannerItemBuilder().apply {
                itemVariableId = 87
            }.build())

            addItemBinding(ButtonItemBuilder().apply {
                itemVariableId = 87
            }.build())
            // Taken when the config is built, so the config belongs to one view, and a later view
            // needs a new read.
            lifecycleOwner = viewLifecycleOwner
            diffCallback = ImmutableCompositeDiffCallback(CompositeDiffCallbackBuilder().apply {
                // The collector is given Match::id as its key and score, matchStatus and
                // statusDetail as the properties to compare.
                val matchId = Match::id
                itemBindings.add(
                    MatchDiffer(
                        MatchId,
                        ChangedPropertiesCollector(
                            arrayOf(Match::score, Match::matchStatus, Match::statusDetail) as Array<KProperty1<Any, *>>,
                            matchId,
                        ),
                    )
                )
                val idProp = TableIdReference
                itemBindings.add(
                    TableDiffer(
                        TeamInfoPropertyGetter(idProp),
                        TableChangeMapper(idProp),
                    )
                )
                val listMatchId = ListSizeReference
                itemBindings.add(ListDiffCallback(
                    MatchPropertyGetter(listMatchId),
                    ChangedPropertiesCollector2(arrayOf(ListEntryReference) as Array<KProperty1<Any, Any?>>, listMatchId),
                ))
                itemBindings.add(ItemListLabel.createDelegate())
                itemBindings.add(ItemDiffCallback(
                    contentKey = ButtonIdSelector,
                    changePayload = NoOpButtonPairHandler,
                ))
            })
        }.let(::ImmutableBindingConfig)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if this layout's binding is of another type.
        val binding = binding as TeamRecyclerBinding
        val viewModel = teamViewModel
        // teamsState updates go to ContentStateUpdater2 with the fragment, observed against the
        // view's lifecycle rather than the fragment's.
        viewModel.teamsState.observeWithLifecycle(viewLifecycleOwner, ContentStateUpdater2(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so each listener is added once per fragment instance rather than
        // once per view.
        teamViewModel.teamClickEvent.observeFragmentView(this) {
            NavHostFragment.findNavController(this@FootballTeamFragment).navigate(R.id.action_team_to_fixturesResults)
        }
        teamViewModel.coachClickEvent.observeFragmentView(this) {
            NavHostFragment.findNavController(this@FootballTeamFragment).navigate(R.id.action_team_to_tables)
        }
        teamViewModel.playerClickEvent.observeFragmentView(this) {
            // Player clicks navigate through a directions object from KeyFactory rather than an
            // action id.
            NavHostFragment.findNavController(this@FootballTeamFragment).navigateWithDirections(KeyFactory.create(null, 3))
        }
    }
}

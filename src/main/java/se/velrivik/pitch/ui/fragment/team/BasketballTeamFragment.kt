/*
 * Shows a basketball team screen with one tab per player gender above a list built from
 * data-binding item delegates. Selecting a tab sends the gender to the activity-scoped
 * BasketballHomeViewModel, which reloads matches and the table, and asks TeamsViewModel for
 * results while the fragment is resumed. State and events come back through observers registered
 * in onBindingCreated. Those observers also keep the selected tab in step. Most delegates and the
 * adapter capture viewLifecycleOwner, so they are built on each read and may only be read once the
 * view exists.
 */
package se.velrivik.pitch.ui.fragment.team

import app.binding.CompositeDiffCallbackBuilder
import app.itemlist.ItemDiffCallback
import app.binding.ImmutableBindingConfig
import app.binding.BindingConfigBuilder
import app.binding.addDiffCallback
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.team.binding.BasketballTableItemBuilder
import app.team.binding.ContentStateUpdater
import app.team.binding.BasketballTableEntryBinder
import app.team.binding.GenderTabSelectionHandler
import app.team.binding.GenderedCoachesItemBuilder
import app.team.binding.GenderedPlayersItemBuilder
import app.team.binding.MatchItemBuilder
import app.team.binding.NavigateToBasketballFixtures
import app.team.binding.HardcodedPlayerItemBuilder
import app.team.binding.ShowGenderPicker
import com.ajansnaber.goztepe.R
import com.google.android.material.tabs.TabLayout
import app.comments.ui.newCommentBinding
import app.databinding.TeamTabsBinding
import app.itemlist.ButtonIdSelector
import app.binding.ImmutableCompositeDiffCallback
import app.itemlist.ButtonItemBuilder
import app.itemlist.ItemListLabel
import app.itemlist.NoOpButtonPairHandler
import app.chat.listeners.LongCharSequenceAdapter
import app.chat.listeners.ItemClickAdapter
import app.chat.listeners.ViewClickBinder
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.utils.StateBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.observeWithLifecycle
import app.match.BasketballHomeViewModel
import app.match.ContextViewModel
import app.match.TeamsViewModel

class BasketballTeamFragment : StateBindingFragment<ViewDataBinding>(R.layout.fragment_basketball), TabLayout.OnTabSelectedListener {

    /**
     * Scoped to the activity, so other fragments in the same activity share its gender, state and
     * events.
     */
    val viewModel by activityViewModels<BasketballHomeViewModel>()

    val resultsViewModel by activityViewModels<TeamsViewModel> ()

    /**
     * Scoped to this fragment rather than the activity, and created on first use.
     */
    private val sharedViewModel by lazy {
        val provider = ViewModelProvider(this)
        provider.get(ContextViewModel::class.java)
    }

    /**
     * Built once per fragment and passed to the fixture rows as an extra, so every match row
     * shares one comment binding.
     */
    private val standingsAdapter by lazy {
        newCommentBinding(this, sharedViewModel).build()
    }

    /**
     * Cached for the fragment's lifetime; unlike the delegates below it never reads
     * viewLifecycleOwner, so it can outlive a view.
     */
    private val fixturesDelegate by lazy {
        MatchItemBuilder().apply {
            setItemVariableId(87)
            putExtra(30, standingsAdapter)
            putExtra(33, viewModel)
            putExtra(230, TeamsFragment.TeamsPagerAdapter.TeamsBranch.BASKETBALL)
            putExtra(169, LongCharSequenceAdapter(NoOpCommentText))
            putExtra(154, ViewClickBinder(NoOpMatchClick))
        }.build()
    }

    private val filterDelegate get() = run {
        BasketballTableEntryBinder().apply {
            setItemVariableId(51)
            setPositionVariableId(194)
            setItemCountVariableId(90)
            putExtra(75, true)
            // Table row clicks reach BasketballTableClick with this fragment.
            putExtra(148, ItemClickAdapter(BasketballTableClick(this@BasketballTeamFragment)))
            // Reading viewLifecycleOwner throws before the view exists, so these delegates
            // must be touched after onCreateView; they are made anew for each view.
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
    }


    /**
     * Each read builds a new header, and reading filterDelegate inside it builds a new table-entry
     * delegate too.
     */
    private val headerDelegate get() = run {
        BasketballTableItemBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 240
            putExtra(52, filterDelegate)
        }.build()
    }

    /**
     * Read separately by loadingDelegate and statusDelegate, so each of them gets its own
     * instance.
     */
    private val emptyDelegate get() = run {
        HardcodedPlayerItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(189)
            setItemCountVariableId(90)
            setPositionVariableId(71)
        }.build()
    }

    /**
     * Player rows receive genderState so they follow the selected gender; the coach rows below are
     * set up the same way with another builder.
     */
    private val loadingDelegate get() = run {
        GenderedPlayersItemBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 192
            putExtra(215, viewModel.genderState)
            putExtra(190, emptyDelegate)
        }.build()
    }

    private val statusDelegate get() = run {
        GenderedCoachesItemBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            itemVariableId = 192
            putExtra(215, viewModel.genderState)
            putExtra(190, emptyDelegate)
        }.build()
    }

    /**
     * The adapter and its delegates share viewLifecycleOwner, so the first access must also come
     * after view creation. Each read makes them anew (the view's binding reads adapter once), so
     * the rows live with the view shown.
     */
    val adapter get() = lazy {
        // Matches diff by id, score, status and status detail, basketball tables by tournament
        // name, and lists by size with ListEntryReference; label and button rows get their own
        // diff delegates.
        ImmutableBindingConfig(BindingConfigBuilder().apply {
            addItemBinding(fixturesDelegate)
            addItemBinding(headerDelegate)
            addItemBinding(loadingDelegate)
            addItemBinding(statusDelegate)
            addItemBinding(ItemListLabel.create())
            addItemBinding(ButtonItemBuilder().apply {
                itemVariableId = 87
            }.build())
            lifecycleOwner = viewLifecycleOwner
            diffCallback = ImmutableCompositeDiffCallback(CompositeDiffCallbackBuilder().apply {
                addDiffCallback(MatchIdReference, MatchScoreReference, MatchStatusReference, MatchStatusDetailAccessor)
                addDiffCallback(TournamentNameReference)
                addDiffCallback(ListSizeGetter, ListEntryReference)
                addDiffCallback(ItemKeyReference)
                itemBindings.add(ItemListLabel.createDelegate())
                itemBindings.add(ItemDiffCallback(ButtonIdSelector, NoOpButtonPairHandler))
            })
        })
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * The binding must be a TeamTabsBinding or the cast throws. Tabs follow PlayerGender.values()
     * order, so a tab's position is its gender's index, which onTabSelected relies on.
     */
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as TeamTabsBinding) {
            // tab initialization
            PlayerGender.values().forEach { gender ->
                val tab: TabLayout.Tab = tabs.newTab()
                // As an expression over the enum this when must be exhaustive, so a new gender
                // will not compile until it gets a label here.
                tab.text = when (gender) {
                    PlayerGender.MAN -> getString(R.string.man)
                    PlayerGender.WOMAN -> getString(R.string.woman)
                }
                tabs.addTab(tab, tabs.tabCount == 0) // tabs.tabCount == 0 only for first tab
            }
            // Registered after the tabs are added, so selecting the first tab during setup does
            // not call onTabSelected.
            tabs.addOnTabSelectedListener(this@BasketballTeamFragment)

            // Gender state flows back into the tab row; the two events open the fixtures screen
            // and the gender picker.
            viewModel.genderState.observeFragmentView(this@BasketballTeamFragment, GenderTabSelectionHandler(this))
            viewModel.state.observeWithLifecycle(viewLifecycleOwner, ContentStateUpdater(this@BasketballTeamFragment))
            viewModel.showFixturesEvent
                    .observeFragmentView(this@BasketballTeamFragment, NavigateToBasketballFixtures(this@BasketballTeamFragment))
            viewModel.showTablesEvent
                    .observeFragmentView(this@BasketballTeamFragment, ShowGenderPicker(this@BasketballTeamFragment))
        }
    }

    /**
     * Position indexes PlayerGender.values(): position 0 is the first value, position 1 the
     * second.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        viewModel.also { model ->
            model.genderSubject.onNext(PlayerGender.values()[tab.position])
            // The gender is set before reload(false), so the reload fetches matches for the new
            // gender; the table load follows.
            model.matchRepository.gender = PlayerGender.values()[tab.position]
            model.matchRepository.reload(false)
            model.loadBasketballTable()
            // Results are requested only while resumed, so selections made before then do not load
            // them.
            if (isResumed) {
                resultsViewModel.loadMatchResults(app.config.Sport.BASKETBALL, PlayerGender.values()[tab.position])
            }
        }
    }
}

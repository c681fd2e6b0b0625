/*
 * Shows one tab per PlayerGender and keeps the selected tab in step with genderSelection in a view
 * model shared with the host activity. A tab choice goes out through onTabSelected, which posts
 * the gender at that tab's position. A change comes back through the observer, which selects the
 * tab at the gender's ordinal, so both paths rely on tabs being added in enum order. The binding
 * config is built from bindings tied to viewLifecycleOwner, so it may only be read once the view
 * exists.
 */
package app.team.binding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.databinding.TabbedListBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.tabs.TabLayout
import app.binding.BindingConfigBuilder
import app.binding.CompositeDiffCallbackBuilder
import app.binding.ImmutableBindingConfig
import app.binding.ImmutableCompositeDiffCallback
import app.itemlist.ButtonIdSelector
import app.itemlist.ButtonItemBuilder
import app.itemlist.ItemDiffCallback
import app.itemlist.ItemListLabel
import app.itemlist.NoOpButtonPairHandler
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.utils.StateBindingFragment
import se.velrivik.pitch.utils.observeWithLifecycle
import app.match.VolleyballSquadViewModel

class GenderTabFragment : StateBindingFragment<TabbedListBinding>(R.layout.fragment_volleyball),
    TabLayout.OnTabSelectedListener {

    val viewModel by activityViewModels<VolleyballSquadViewModel>()

    /**
     * These are lazy because viewLifecycleOwner only exists once the view is created. Reading them
     * earlier throws. They are made anew for each view (its binding reads adapter once), so the
     * rows live with the view shown.
     */
    private val headerItemsFactory get() = lazy {
        // The getter returns a new Lazy on every read, so each headerItemsFactory.value call
        // builds a separate header binding, and the two gender factories below each get their own.
        HardcodedPlayerItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(189)
            setItemCountVariableId(90)
            setPositionVariableId(71)
        }.build()
    }
    private val manItemsFactory get() = lazy {
        GenderedPlayersItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(192)
            // Each gender factory receives a header factory made with it, for the same view.
            putExtra(190, headerItemsFactory.value)
            putExtra(215, viewModel.genderSelection)
        }.build()
    }
    private val womanItemsFactory get() = lazy {
        GenderedCoachesItemBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(192)
            putExtra(190, headerItemsFactory.value)
            putExtra(215, viewModel.genderSelection)
        }.build()
    }
    /**
     * Item bindings are added in this order. Diff callbacks are registered only for the label and
     * button bindings, with none for the two gender bindings.
     */
    val adapter get() = lazy {
        val builder = BindingConfigBuilder().apply {
            addItemBinding(manItemsFactory.value)
            addItemBinding(womanItemsFactory.value)
            addItemBinding(ItemListLabel.create())
            addItemBinding(ButtonItemBuilder().apply { setItemVariableId(87) }.build())

            lifecycleOwner = viewLifecycleOwner

            val diffCallbacks = CompositeDiffCallbackBuilder()
            diffCallbacks.itemBindings.add(ItemListLabel.createDelegate())
            diffCallbacks.itemBindings.add(ItemDiffCallback(ButtonIdSelector, NoOpButtonPairHandler))
            diffCallback = ImmutableCompositeDiffCallback(diffCallbacks)
        }
        ImmutableBindingConfig(builder)
    }

    override fun onBindingCreated(binding: TabbedListBinding, savedInstanceState: Bundle?) {
        // Tabs follow PlayerGender.values() order, so a tab's position equals its gender's
        // ordinal. The when must cover every constant, so a new PlayerGender needs a label here.
        PlayerGender.values().forEach { gender ->
            with (binding.tabLayout) {
                addTab(
                    newTab().setText(
                        when (gender) {
                            PlayerGender.MAN -> getString(R.string.man)
                            PlayerGender.WOMAN -> getString(R.string.woman)
                        }
                    )
                )
            }
        }
        // Added after the tabs because TabLayout selects the first tab it is given, and an earlier
        // listener would post that selection to the view model.
        binding.tabLayout.addOnTabSelectedListener(this)

        // Selecting fires onTabSelected, which posts the same gender again. If that value returns
        // here, the tab is already selected, so TabLayout reports a reselect, which is ignored,
        // and the cycle ends. getTabAt gives null for an ordinal with no tab.
        viewModel.genderSelection.observeWithLifecycle(viewLifecycleOwner) { gender ->
            val tab = binding.tabLayout.getTabAt(gender.ordinal)
            if (tab != null) {
                tab.select()
            }
        }
    }

    override fun onTabReselected(p0: TabLayout.Tab?) {
        // do nothing
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Each tab was added for one PlayerGender constant, so its position is always a valid
        // index into values().
        viewModel.genderSelection.postValue(PlayerGender.values()[tab.position])
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {
        //do nothing
    }

}

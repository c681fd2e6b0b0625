/*
 * Inscription editor view with two tabs, self input and player selection, plus text fields for the
 * name (queryInput) and number (filterInput). Extension functions read and write these parts for
 * two-way data binding. The setters skip writes whose text already matches, so the change watchers
 * do not re-fire. Option listeners are stored on the view. showPlayerSelector lazily adds a player
 * list fragment to a container and hands it over after a short delay.
 */
package se.velrivik.pitch.ui.custom.shop

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentManager
import com.ajansnaber.goztepe.R
import app.databinding.SearchTabsBinding
import app.ui.handlers.PlayerListFragment
import app.jersey.shop.ChangeNotifyingTextWatcher
import app.jersey.shop.ChangeNotifyingTextWatcherDuplicate
import jersey.InscriptionNumberTextWatcher
import jersey.InscriptionTabSelectionListener
import app.jersey.shop.InscriptionTextWatcher
import app.chat.listeners.ObjectConsumer
import app.match.PlayerSearchViewModel
import runnables.SelectorRunnable
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import se.velrivik.pitch.model.entities.shop.InscriptionOption

class JerseyEditInscriptionView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * One forwarder is added per addInscriptionOptionListener call, and duplicates are not
     * filtered.
     */
    val optionListeners = ArrayList<InscriptionOptionListener>()

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child; binding is
     * public for the extension functions below.
     */
    val binding: SearchTabsBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.jersey_inscription_customize_view,
            this,
            true
        )

    init {
        // The selection listener is registered before any tab is added, so it also sees the first
        // tab being selected during the adds below.
        binding.tabLayout.addOnTabSelectedListener(InscriptionTabSelectionListener(this))

        // The order here fixes the tab indices, 0 for SELF_INPUT and 1 for PLAYER_SELECTION, which
        // selectTabForOption depends on; the tag stores the option for getSelectedOption.
        listOf(
            InscriptionOption.SELF_INPUT,
            InscriptionOption.PLAYER_SELECTION
        ).map {
            binding.tabLayout.newTab().apply {
                setText(it.titleRes)
                tag = it
            }
        }.forEach {
            binding.tabLayout.addTab(
                it,
                binding.tabLayout.tabCount == DEFAULT_INDEX
            )
        }

        binding.queryInput.addTextChangedListener(InscriptionTextWatcher(this))
        binding.filterInput.addTextChangedListener(InscriptionNumberTextWatcher(this))
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    interface InscriptionOptionListener {
        fun onOptionSelected(option: InscriptionOption?)
    }
}

fun JerseyEditInscriptionView.getNameText(): String {
    return binding.queryInput.text.toString()
}

fun JerseyEditInscriptionView.getNumberText(): String {
    return binding.filterInput.text.toString()
}

/**
 * Assumes a tab is selected, which init ensures; the cast expects the InscriptionOption tag set
 * there.
 */
fun JerseyEditInscriptionView.getSelectedOption(): InscriptionOption {
    return binding.tabLayout
        .getTabAt(binding.tabLayout.selectedTabPosition)!!
        .tag as InscriptionOption
}

fun JerseyEditInscriptionView.showPlayerSelector(
    player: JerseyPlayer?,
    fragmentManager: FragmentManager?,
    consumer: ObjectConsumer<JerseyPlayer>?
) {
    // With a null fragmentManager nothing happens.
    fragmentManager?.let {
        var listFragment = it.findFragmentById(R.id.playersSelector_container) as? PlayerListFragment<PlayerListItem>

        // First call: create and add the fragment; later calls only push a changed player into it.
        if (listFragment == null) {
            listFragment =
                PlayerListFragment<PlayerListItem>().apply {
                    arguments = Bundle().apply {
                        putSerializable("selector_type", PlayerSearchViewModel.EntryPoint.SHOP)
                        putBoolean("nested_scroll", true)
                        putBoolean("search_enabled", false)
                    }
                }

            it.beginTransaction()
                .add(R.id.playersSelector_container, listFragment, null)
                .commit()

            // commit() only schedules the transaction, so the hand-off runs from a runnable posted
            // 100 ms later rather than immediately.
            postDelayed(SelectorRunnable(listFragment, consumer), 100)
        } else if (player != listFragment.playerViewModel.items.value) {
            listFragment.playerViewModel.items.postValue(player)
        }
    }
}

fun JerseyEditInscriptionView.setNameText(name: String?) {
    // setText fires the attached watchers even for equal text, so comparing first prevents a
    // binding feedback loop; a null name never equals the text and clears the field.
    if (name != binding.queryInput.text.toString()) binding.queryInput.setText(
        name
    )
}

fun JerseyEditInscriptionView.setNumberText(number: String?) {
    if (number != binding.filterInput.text.toString()) binding.filterInput.setText(
        number
    )
}

fun JerseyEditInscriptionView.addInscriptionOptionListener(inscriptionOptionAttrChange: InverseBindingListener) {
    optionListeners.add(InscriptionOptionChangeForwarder(inscriptionOptionAttrChange))
    // Fired at once so the binding reads the initial option immediately.
    inscriptionOptionAttrChange.onChange()
}

fun JerseyEditInscriptionView.addNameChangeListener(nameAttrChange: InverseBindingListener) {
    // Each call adds another watcher, and none are removed.
    binding.queryInput.addTextChangedListener(
        ChangeNotifyingTextWatcher(
            nameAttrChange
        )
    )
}

fun JerseyEditInscriptionView.addNumberChangeListener(numberAttrChange: InverseBindingListener) {
    binding.filterInput.addTextChangedListener(
        ChangeNotifyingTextWatcherDuplicate(
            numberAttrChange
        )
    )
}

/**
 * @param option null is treated as SELF_INPUT
 */
fun JerseyEditInscriptionView.selectTabForOption(option: InscriptionOption?) {
    when (option) {
        // The indices 0 and 1 match the tab order added in init.
        null, InscriptionOption.SELF_INPUT -> binding.tabLayout.getTabAt(0)?.select()
        InscriptionOption.PLAYER_SELECTION -> binding.tabLayout.getTabAt(1)?.select()
    }
}

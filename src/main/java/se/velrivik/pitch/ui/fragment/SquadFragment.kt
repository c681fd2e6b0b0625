/*
 * Shows the squad's player list, with a sort order that the navigation arguments may set. onCreate
 * pushes that order into the view model's order subject. Once the binding exists, the app bar
 * offset, player list, refresh action and selected player stats are each wired to handlers that
 * act on this fragment or the binding.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import analytics2.ViewEvent
import app.databinding.SquadBinding
import app.match.PlayersViewModel
import handlers.OverlayFadeOutCallback
import app.ui.handlers.PlayersLayoutHandler
import app.ui.handlers.PlayerSelectHandler
import handlers.SecondOverlayFadeOutCallback
import handlers.SortOptionsHideCallback
import app.ui.handlers.SquadAppBarOffsetListener
import app.ui.handlers.SquadPlayerScrollObserver
import app.ui.handlers.SquadFragmentArgs
import app.ui.handlers.SortOptionBuilder
import app.ui.handlers.PlayerItemBuilder
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.startAnimationWithCallback

class SquadFragment : BaseBindingFragment<SquadBinding>(R.layout.fragment_squad) {
    override val instanceVariableId = 61
    val navArgs by navArgs<SquadFragmentArgs>()

    override val analyticsScreen get() = ViewEvent.PlayersView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the sort order passed in the navigation arguments
        PlayersOrder.getOrderByName(navArgs.orderName)?.let {
            // An unknown order name gives null and leaves the order untouched. pendingRefresh is
            // true only when the new order differs from the subject's current value. With order A
            // held and B passed it is true; with A passed again it is false, though A is still
            // emitted.
            viewModel.orderSubject.let { subject ->
                viewModel.pendingRefresh = subject.value != it
                subject.onNext(it)
            }
        }
    }

    override fun onBindingCreated(binding: SquadBinding, savedInstanceState: Bundle?) {
        binding as SquadBinding
        binding.appBar.addOnOffsetChangedListener(SquadAppBarOffsetListener(this))
        // Bound to viewLifecycleOwner, so the observer stops with this view and a fresh one is
        // added for the next view.
        viewModel.playersLiveData.observe(viewLifecycleOwner, SquadPlayerScrollObserver(this,
            binding))
        observeFragmentView(viewModel.refreshAction, this, PlayersLayoutHandler(binding))
        observeFragmentView(viewModel.playerStatsSubject, this, PlayerSelectHandler(this))
    }

    fun hideOverlays() {
        with(binding as SquadBinding) {
            // Returns at once when the top divider is not visible, so the three exit animations
            // only start from a shown state.
            if (topDivider.visibility != View.VISIBLE) return
            // Each animated view gets its own callback, so the two dividers and the substitutes
            // list each finish through a separate handler.
            topDivider.startAnimationWithCallback(R.anim.overlay_fade_out,
                OverlayFadeOutCallback(this@SquadFragment))
            bottomDivider.startAnimationWithCallback(R.anim.overlay_fade_out,
                SecondOverlayFadeOutCallback(this@SquadFragment))
            substitutesList.startAnimationWithCallback(R.anim.top_sheet_out,
                SortOptionsHideCallback(this@SquadFragment))
        }
    }

    val linkLauncher = CustomTabsIntent.Builder().build()
    /**
     * Lazy, so the view model is created on first read rather than while the fragment is
     * constructed.
     */
    val viewModel: PlayersViewModel by lazy {
        ViewModelProvider(this).get(PlayersViewModel::class.java)
    }
    /**
     * viewLifecycleOwner throws before the view exists, so this must be read after
     * onCreateView. This and sortOptionsSheet are made anew for each view (its binding reads them
     * once), so the rows live with the view shown.
     */
    val shareFragmentAction get() = run {
        PlayerItemBuilder().apply {
            lifecycleOwner = viewLifecycleOwner
            setItemVariableId(189)
            putExtra(181, viewModel.orderLiveData)
            setOnItemClickListener(-1, SquadPlayerClickHandler(this@SquadFragment))
        }.build()
    }
    val sortOptionsSheet get() = run {
        SortOptionBuilder().apply {
            setItemVariableId(228)
            putExtra(61, this@SquadFragment)
            setLifecycleOwner(viewLifecycleOwner)
            setOnItemClickListener(-1, SortOptionClickListener(this@SquadFragment))
        }.build()
    }
}

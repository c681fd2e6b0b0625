/*
 * Shows a player profile from navigation arguments. onCreate loads the player and stats into
 * FavoritePlayerViewModel. Once the binding exists, the app bar gets an offset listener and a
 * one-time status bar padding, the follow button gets a click listener, and loading is observed;
 * the offset listener is removed in onDestroyView.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import app.databinding.PlayerProfileBinding
import app.ui.handlers.PlayerProfileBindingObserver
import app.ui.handlers.PlayerProfileOffsetListener
import app.ui.listeners.FragmentClickListener
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import app.state.NullState
import app.match.FavoritePlayerViewModel

class PlayerProfileFragment : ImmersiveBindingFragment<PlayerProfileBinding>(R.layout.fragment_player_profile) {

    val viewModel by viewModels<FavoritePlayerViewModel>()

    var toolbarColor = android.R.color.transparent

    fun bindPlayer() {
        val args = PlayerProfileFragmentArgs.fromBundle(requireArguments())
        val stats = args.playerStats.toList()
        val player = args.player

        viewModel.apply {
            statsSubject.onNext(stats)
            selectedPlayer.postValue(player)
            // With no stats, the tournament id falls back to -1.
            tournamentIdSubject.onNext(stats.firstOrNull()?.tournament?.id ?: -1)
            statesSubject.onNext(NullState)

            // The value is set directly, since onCreate runs on the main thread. With no current
            // user or no favorite, null never equals player.id, so the value is false.
            loading.value =
                CurrentUser.getCurrentUser()?.favoritePlayerId?.toLong() == player.id
        }
    }

    val sheetCallback: AppBarLayout.OnOffsetChangedListener =
        PlayerProfileOffsetListener(this)

    override fun onBindingCreated(binding: PlayerProfileBinding, savedInstanceState: Bundle?) {
        val insetView = binding.appBar

        val appBar = binding.appBar
        appBar.addOnOffsetChangedListener(sheetCallback)

        // The tag keeps the status bar height from being added twice to the same view's top
        // padding. A height of 0 is used when the dimen resource is missing, because getIdentifier
        // then returns 0.
        if (insetView.getTag(R.id.tag_window_inset_applied) != true) {
            val resources = insetView.resources

            val statusBarHeight =
                resources.getIdentifier("status_bar_height", "dimen", "android")
                    .takeIf { it != 0 }
                    ?.let { resources.getDimensionPixelSize(it) } ?: 0

            insetView.setPadding(
                insetView.paddingLeft,
                insetView.paddingTop + statusBarHeight,
                insetView.paddingRight,
                insetView.paddingBottom
            )

            insetView.setTag(R.id.tag_window_inset_applied, true)
        }

        binding.followButton.setOnClickListener(FragmentClickListener(this, 2))

        viewModel.loading.observe(viewLifecycleOwner, PlayerProfileBindingObserver(binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindPlayer()
    }

    override fun onDestroyView() {
        binding.appBar.removeOnOffsetChangedListener(sheetCallback)

        super.onDestroyView()
    }
}

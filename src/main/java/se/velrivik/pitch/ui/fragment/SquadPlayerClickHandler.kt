/*
 * Reacts to a tap on a squad player according to the current club config's squad features. When
 * player stats are enabled, it fetches the player's stats, extracts the data list and hands it to
 * PlayerResultsHandler. Otherwise, if external links are enabled, it opens the player's external
 * URL.
 */
package se.velrivik.pitch.ui.fragment

import android.net.Uri
import android.view.View
import app.feed2.DataResponseExtractor
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.ClubConfig
import app.match.PlayerResultsHandler

class SquadPlayerClickHandler(private val squadFragment: SquadFragment) : (View, Player) -> Unit {
    override fun invoke(view: View, player: Player) {
        val config = ClubConfig.current
        // The when takes the first enabled branch, so with both flags on only the stats load and
        // the external link is not opened.
        when {
            config.squadFeatures()
                .playerStatsEnabled -> {
                with(squadFragment.viewModel) {
                    // The subscription ignores both results and errors, since the work happens in
                    // doOnSuccess. The disposable is stored under a fixed key.
                    putDisposable(
                        "get_player_stats",
                        menuBinder
                                    .apiWithTeamSlug
                                    .getPlayerStats(playerKey, player.id).map(DataResponseExtractor).cast(List::class.java).doOnSuccess(PlayerResultsHandler(this, player)).subscribe({ }, { })
                    )
                }
            }

            config.squadFeatures()
                .externalPlayerLinksEnabled -> {
                // A player without an external URL makes the tap do nothing.
                if (player.externalPlayerUrl != null) {
                    squadFragment.linkLauncher.launchUrl(
                        squadFragment.requireContext(),
                        Uri.parse(player.externalPlayerUrl)
                    )
                }
            }

        }
    }
}

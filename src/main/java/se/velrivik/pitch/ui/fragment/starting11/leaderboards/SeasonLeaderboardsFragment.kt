package se.velrivik.pitch.ui.fragment.starting11.leaderboards

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import app.dialog.bottomsheet.VisibleRange
import com.ajansnaber.goztepe.R
import app.databinding.SeasonLeaderboardsBinding
import app.leaderboard.binding.LeagueBindingBuilder
import app.leaderboard.binding.ParticipantBindingBuilder
import app.chat.listeners.ItemClickAdapter
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import starting11.BannerViewModel
import starting11.LeaderboardViewModel

class SeasonLeaderboardsFragment : BaseBindingFragment<SeasonLeaderboardsBinding>(R.layout.fragment_season_leaderboards) {

    val leaderboardViewModel by activityViewModels<LeaderboardViewModel>()
    val sharedViewModel = activityViewModels<BannerViewModel>()
    private val leaderboardArgs by navArgs<SeasonLeaderboardsFragmentArgs>()

    /** Bottom padding of the leaderboard, which the binding reads; nothing posts another value yet. */
    val bottomPadding = MutableLiveData(0)

    override fun onBindingCreated(binding: SeasonLeaderboardsBinding, savedInstanceState: Bundle?) {
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner

        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.primary)

        // The observer is attached before the initial tab is posted below, so the handler receives
        // the tab from the arguments.
        observeFragmentView(leaderboardViewModel.selectedTab, this, LeaderboardsTabSelectionHandler(this))

        leaderboardViewModel.selectedTab.postValue(leaderboardArgs.selectedTab)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * League clicks are routed to a listener that discards them.
     */
    private val leagueListener = ItemClickAdapter(EmptyLeagueListener)

    // Posts whether the user's rank lies within the visible range
    val scrollHandler: (VisibleRange) -> Unit = { range ->
        leaderboardViewModel.userRank.value?.position?.let { rank ->
            leaderboardViewModel.isRefreshing.postValue(rank.toInt() in (range.first+1)..(range.last+1))
        }
    }

    /**
     * Lazy and reads viewLifecycleOwner, so first access must happen while the view exists;
     * otherwise viewLifecycleOwner throws. The value is made anew on each read (a view's binding
     * reads it once), so it is per view, not cached for the fragment.
     */
    val shareIntent get() = lazy {
        val builder = LeagueBindingBuilder()
        builder.setItemVariableId(99)
        builder.putExtra(219, leaderboardViewModel.seasonId)
        builder.putExtra(149, leagueListener)
        builder.lifecycleOwner = viewLifecycleOwner
        builder.build()
    }

    /**
     * Same lifecycle rule as shareIntent: first access needs a live view.
     */
    val adIntent get() = lazy {
        val builder = ParticipantBindingBuilder()
        builder.setItemVariableId(184)
        builder.lifecycleOwner = viewLifecycleOwner
        builder.build()
    }

    enum class LeaderboardsTab {
        STARTING_11,
        SCORE_PREDICTOR,
    }
}

/*
 * Shows one pager page per configured sport, with each tab titled by its sport and filled by that
 * sport's fragment class. On binding it wires the tabs, page changes, match results state and
 * keyboard visibility, then loads results for the current page's sport. Each resume refetches feed
 * banners into the activity-scoped TeamsViewModel. TeamsBranch maps each Sport to its page
 * fragment, title, trend setting and stadium placeholders.
 */
package se.velrivik.pitch.ui.fragment.team

import actions.ScreenAction
import analytics2.ViewEvent
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import com.ajansnaber.goztepe.R
import app.databinding.TeamsFragmentBinding3
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import kotlin.reflect.KClass
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.isHideBasketballResultsEnabled
import se.velrivik.pitch.utils.observeViewLifecycle
import app.config.Sport
import app.team.binding.KeyedItemDiffCallback
import app.team.binding.TeamsFragmentCallback
import app.team.binding.StringItemBuilder
import app.team.binding.GenderTabFragment
import app.match.BannersHandler
import app.match.LogAdBannerError
import viewmodels.TeamsActionCallback
import app.match.TeamsViewModel

/**
 * Use [TeamsViewModel] for live data of this screen
 */
class TeamsFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_teams) {
  /**
   * Taken from the host activity, so it is the same TeamsViewModel instance that pages read as
   * teamViewModel.
   */
  val viewModel: TeamsViewModel by activityViewModels()

  /**
   * A plain Lazy, not a delegate: the builder runs on the first read of its value, and the result
   * is kept for the fragment's life.
   */
  val concatAdapterConfig =
  lazy {
    StringItemBuilder().apply {
      setItemVariableId(110)
      diffCallback = KeyedItemDiffCallback(StringIdentity, SecondStringSelector)
    }.build()
  }

  override fun onBindingCreated(dataBinding: ViewDataBinding, savedInstanceState: Bundle?) {
    dataBinding as TeamsFragmentBinding3

    // A new adapter is made on each view creation; it uses this fragment's child fragment manager,
    // so the pages are nested fragments.
    val adapter = TeamsPagerAdapter(parentFragment = this)

    val viewPager = dataBinding.viewPager
    viewPager.adapter = adapter
    // Tabs take their titles from getPageTitle; with autoRefresh false they are not rebuilt when
    // the adapter reports data changes.
    dataBinding.tabLayout.setupWithViewPager(viewPager, false)
    viewPager.addOnPageChangeListener(TabPageChangeListener(fragment = this))

    viewModel.matchResultsState.observeViewLifecycle(
      owner = this,
      onNext = AnimateDetailVisibility(binding = dataBinding)
    )

    KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner,
      TeamsFragmentCallback(fragment = this)
    )

    // Titles, pages and this lookup all follow the configured sports list by position.
    viewModel.loadMatchResults(sport = AppConfig.clubSettings().sports.getOrNull(viewPager.currentItem)
      ?: Sport.values()[viewPager.currentItem],
      gender = null
    )
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so banners are refetched each time the screen returns; the disposable
    // is kept in the view model under a fixed key.
    viewModel.putDisposable("load_team_ad_banners",
      viewModel.localization.fetchFeedBanners()
        .doOnSuccess(BannersHandler(viewModel))
        .doOnError(LogAdBannerError(viewModel))
        .subscribe()
    )
  }

  override fun trackScreenView() {
    super.trackScreenView()
    val teamsViewModel = viewModel
    // The teams action runs only when the flavor's feature setting enables it, after the base
    // screen view tracking.
    if (AppFlavor.featureSettings.teamsActionEnabled) {
      teamsViewModel.actionHandler().execute(ScreenAction.Teams(), TeamsActionCallback(teamsViewModel))
    }
  }

  override val analyticsScreen: ViewEvent = ViewEvent.TeamView

  class TeamsPagerAdapter(val parentFragment: Fragment) :
    FragmentStatePagerAdapter(parentFragment.childFragmentManager) {

    /**
     * The page count and every index used below come from the same sports list, so position i maps
     * to sports[i].
     */
    override fun getCount(): Int = AppConfig.clubSettings().sports.size

    /**
     * Pages are created through the fragment factory by class name with no arguments bundle, so
     * the factory alone decides how each page is built.
     */
    override fun getItem(i: Int): Fragment =
      parentFragment.childFragmentManager.fragmentFactory
        .instantiate(parentFragment.requireContext().classLoader,
          TeamsBranch.fromSport(AppConfig.clubSettings().sports[i]).fragmentClass.java.name
        )

    override fun getPageTitle(position: Int): CharSequence? =
      parentFragment.getText(TeamsBranch.fromSport(AppConfig.clubSettings().sports[position]).titleResId)

    /**
     * hideTrends values are read from config once, when the enum class is first initialized, and
     * do not follow later config changes.
     */
    enum class TeamsBranch(
      val fragmentClass: KClass<out Fragment>,
      @StringRes val titleResId: Int,
      @DrawableRes private val defaultStadiumBackground: Int,
      @DrawableRes private val defaultHomeStadiumBackground: Int,
      val hideTrends: Boolean,
    ) {

      FOOTBALL(fragmentClass = FootballTeamFragment::class, titleResId = R.string.football,
        defaultStadiumBackground = R.drawable.ic_stadium_placeholder,
        defaultHomeStadiumBackground = R.drawable.ic_stadium_placeholder,
        hideTrends = AppConfig.clubSettings().hideTrends
      ),
      BASKETBALL(fragmentClass = BasketballTeamFragment::class, titleResId = R.string.basketball,
        defaultStadiumBackground = R.drawable.ic_basketball_stadium_placeholder,
        defaultHomeStadiumBackground = R.drawable.ic_basketball_stadium_placeholder,
        hideTrends = isHideBasketballResultsEnabled()
      ),
      VOLLEYBALL(fragmentClass = GenderTabFragment::class, titleResId = R.string.volleyball,
        defaultStadiumBackground = 0, defaultHomeStadiumBackground = 0,
        hideTrends = AppConfig.clubSettings().hideTrends
      );

      // A zero resource id means no drawable. If both are zero the result is null; if one is zero
      // the other is used; otherwise true picks the home background. VOLLEYBALL gives null, and
      // FOOTBALL gives ic_stadium_placeholder either way.
      fun getStadiumPlaceholderDrawable(showAwayTeamIcon: Boolean, context: Context): Drawable? =
          when {
            defaultStadiumBackground == 0 && defaultHomeStadiumBackground == 0 -> null
            defaultStadiumBackground == 0 -> AppCompatResources.getDrawable(context, defaultHomeStadiumBackground)
            defaultHomeStadiumBackground == 0 -> AppCompatResources.getDrawable(context, defaultStadiumBackground)
            else -> AppCompatResources.getDrawable(context, if (showAwayTeamIcon) defaultHomeStadiumBackground else defaultStadiumBackground)
          }

      companion object {
        /**
         * The when covers every Sport, so adding a Sport value breaks compilation until it gets a
         * branch here.
         */
        fun fromSport(branch: Sport): TeamsBranch = when (branch) {
          Sport.FOOTBALL -> FOOTBALL
          Sport.BASKETBALL -> BASKETBALL
          Sport.VOLLEYBALL -> VOLLEYBALL
        }
      }
    }
  }
}

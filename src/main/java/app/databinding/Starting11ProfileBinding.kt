/*
 * Binds a Starting 11 profile layout to a ProfileFragment. Rank position and points, the
 * leaderboards button text, the earn-points button's visibility, a hint label and the header image
 * margin all follow whether the user has played. A partner logo is bound from the fragment's
 * banner view model. Only the rank LiveData is observed, in slot 0, while setVariable and
 * invalidateAll supply the fragment and full-rebind bits. executeBindings recomputes the rank
 * views on any bit but rebinds the logo only for a fragment or full rebind, and onClick turns both
 * buttons' taps into navigation.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.callback.ClickListener
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import directions.ProfileToSeasonLeaderboardsAction
import app.livedata.single.SingleLiveEvent
import androidx.navigation.ActionOnlyNavDirections
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment
import se.velrivik.pitch.utils.bindLogo
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setMargins
import app.binding2.TextViewBindings
import starting11.BannerViewModel

/**
 * The 1 given to the base is the number of observable slots. Only slot 0, the rank LiveData, is
 * used.
 */
@Suppress("unchecked_cast", "RedundantNullableReturnType", "NestedLambdaShadowedImplicitParameter")
public class Starting11ProfileBinding private constructor(component: DataBindingComponent?, view: View,
    os: Array<Any?>) :
    ContentLayoutBinding(component, view, 1, os[1] as MaterialButton,
    os[10] as AppCompatImageView, os[8] as AppCompatImageView, os[5] as PartnerLogo,
    os[3] as AppCompatImageView, os[11] as AppCompatImageView, os[7] as MaterialButton,
    os[6] as AppCompatTextView, os[9] as AppCompatTextView, os[4] as AppCompatTextView,
    os[2] as AppCompatTextView), ClickListener.Listener {
  /**
   * Dirty bits: 0x1 rank value, 0x2 fragment, 0x4 full rebind.
   */
  // The layout's views in the shared base's slots (the order of the constructor call above).
  private val earnPointsButton get() = primaryView as MaterialButton
  private val leaderboardsButton get() = dividerView as MaterialButton
  private val headerImage get() = iconView as AppCompatImageView
  private val logoView get() = headerView as PartnerLogo
  private val hintLabel get() = actionView as AppCompatTextView
  private val pointsLabel get() = subtitleView as AppCompatTextView
  private val positionLabel get() = footerView as AppCompatTextView

  /**
   * The fragment is kept in the base's mItemData, and this property only casts it.
   */
  private var itemData: ProfileFragment?
    get() = mItemData as ProfileFragment?
    set(value) {
      mItemData = value
    }

  /**
   * Starts at -1 until init's invalidateAll leaves only the full-rebind bit.
   */
  public var dirtyFlags: Long = -1

  public val earnPointsClickHandler: ClickListener

  /**
   * Created in init with index 2, while earnPointsClickHandler has index 1, and onClick tells the
   * two apart by that index.
   */
  public val becomeLeaderboardsClickHandler: ClickListener

  public constructor(view: View, component: DataBindingComponent?) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))

  /**
   * Clearing the tags removes the layout markers mapBindings used, and the root tag lets this
   * binding be found from its view. invalidateAll runs last, after both handlers exist, because
   * the first pass attaches them.
   */
  init {
    this.earnPointsButton.setTag(null)
    this.logoView.setTag(null)
    this.headerImage.setTag(null)
    this.leaderboardsButton.setTag(null)
    (os[0] as ConstraintLayout).setTag(null)
    this.hintLabel.setTag(null)
    this.pointsLabel.setTag(null)
    this.positionLabel.setTag(null)
    view.setTag(R.id.dataBinding, this)
    this.becomeLeaderboardsClickHandler = ClickListener(this, 2)
    this.earnPointsClickHandler = ClickListener(this, 1)
    invalidateAll()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * The full-rebind bit 0x4 lies in the masks 0x4, 0x6 and 0x7, so it alone selects every block.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L
    }
    requestRebind()
  }

  /**
   * Only slot 0 exists here. A change with fieldId 0 sets the rank bit, and anything else returns
   * false.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      0 -> {
        `object` as SingleLiveEvent<*>?
        if (fieldId == 0) {
          synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
          }
          return true
        }
        return false
      }
    }
    return false
  }

  /**
   * Id 61 stores the fragment and sets 0x2, which refreshes both the rank views and the logo. Any
   * other id returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when(variableId) {
      61 -> {
        this.itemData = variable as ProfileFragment?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(61)
        requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
    var valueIsNotPlayed: Boolean = false
    var earnPointsVisibility: Int = 0
    var rank: String? = null
    var leaderboardsButtonText: String? = null
    var rank_points: String? = null
    var floatDimenS11_profile_view_leaderboards: Float = 0f
    var bannerViewModel: BannerViewModel? = null
    var isPlayed: Boolean = false
    // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for the next
    // pass.
    var dirtyFlags = synchronized(this) {
        val flags = this.dirtyFlags
        this.dirtyFlags = 0L
        flags
    }
    val fragment = this.itemData
    // Unlike the logo, the rank block runs on any bit. Binding a new fragment therefore
    // re-registers slot 0 on that fragment's rankingStatus.
    if ((dirtyFlags and 0x7L) != 0L) {
      // The banner view model stays null when the fragment is null or only the rank changed. In
      // the second case the logo is not rebound, since 0x1 is outside 0x6.
      if ((dirtyFlags and 0x6L) != 0L && fragment != null) {
        bannerViewModel = fragment.bannerViewModel
      }
      val profileViewModel = fragment?.profileViewModel
      val subscriptionsLoader = profileViewModel?.rankingStatus
      updateLiveDataRegistration(0, subscriptionsLoader)
      val subscriptionsItem = subscriptionsLoader?.value as Starting11UserRank?
      if (subscriptionsItem != null) {
        valueIsNotPlayed = subscriptionsItem.hasNotPlayed()
        rank = subscriptionsItem.positionText()
        rank_points = subscriptionsItem.pointsText()
      }
      if ((dirtyFlags and 0x7L) != 0L) {
        dirtyFlags = if (valueIsNotPlayed)
        dirtyFlags or 0x10L or 0x40L or 0x100L
      else
        dirtyFlags or 0x8L or 0x20L or 0x80L
      }
      // Example: when hasNotPlayed is true, the button reads how-to-earn and the earn-points
      // button turns invisible while keeping its space. The header image gets the large margin,
      // and isPlayed is false for the hint label.
      leaderboardsButtonText = if (valueIsNotPlayed)
      this.leaderboardsButton.getResources().getString(R.string.s11_profile_how_do_i_earn)
        else
      this.leaderboardsButton.getResources().getString(R.string.s11_profile_view_leaderboards)
      earnPointsVisibility = if (valueIsNotPlayed) View.INVISIBLE else View.VISIBLE
      floatDimenS11_profile_view_leaderboards = if (valueIsNotPlayed)
      this.headerImage.getResources().getDimension(R.dimen.space_large)
        else
      this.headerImage.getResources().getDimension(R.dimen.space_default)
      isPlayed = !valueIsNotPlayed
    }
    // The handlers never change, so they are attached only on the first pass or a full rebind.
    if ((dirtyFlags and 0x4L) != 0L) {
      this.earnPointsButton.setOnClickListener(earnPointsClickHandler)
      this.leaderboardsButton.setOnClickListener(becomeLeaderboardsClickHandler)
    }
    if ((dirtyFlags and 0x7L) != 0L) {
      this.earnPointsButton.setVisibility(earnPointsVisibility)
      this.headerImage.setMargins(floatDimenS11_profile_view_leaderboards, null, null, null)
      TextViewBindings.setTextIfChanged(this.leaderboardsButton, leaderboardsButtonText)
      this.hintLabel.setGoneState(isPlayed)
      TextViewBindings.setTextIfChanged(this.pointsLabel, rank_points)
      TextViewBindings.setTextIfChanged(this.positionLabel, rank)
    }
    // Example: a rank change alone (0x1) skips this block, while a new fragment (0x2) binds the
    // logo. bindLogo receives null when no fragment is set.
    if ((dirtyFlags and 0x6L) != 0L) {
      (this.logoView as PartnerLogo).bindLogo(bannerViewModel)
    }
  }

  /**
   * Index 1 is the earn-points button and index 2 is the leaderboards button. Without a bound
   * fragment both taps do nothing.
   */
  public override fun onClick(_internalCallbackViewIndex: Int, _internalCallbackListener: View?) {
    when(_internalCallbackViewIndex) {
      1 -> {
        val fragment = this.itemData
        if (fragment != null) {
          // Navigates by the action id alone, carrying no arguments.
          val actionProfileToS11HowToEarnPointsFragment = R.id.action_profile_to_s11_how_to_earn_points_fragment
          val s11HowToEarnPointsAction = ActionOnlyNavDirections(actionProfileToS11HowToEarnPointsFragment)
          NavHostFragment.findNavController(fragment).navigateWithDirections(s11HowToEarnPointsAction)
        }
      }
      2 -> {
        val fragment = this.itemData
        if (fragment != null) {
          val profileViewModelSubscriptionsLoader = fragment.profileViewModel.rankingStatus
          // A missing rank counts as played and opens the Starting 11 tab of the leaderboards.
          // Only a rank that reports not played opens how-to-earn, which matches the button text.
          val isNull = (profileViewModelSubscriptionsLoader.value as Starting11UserRank?)?.hasNotPlayed() ?: false
          if (isNull) {
            val actionProfileToS11HowToEarnPointsFragment = R.id.action_profile_to_s11_how_to_earn_points_fragment
            val s11HowToEarnPointsAction = ActionOnlyNavDirections(actionProfileToS11HowToEarnPointsFragment)
            NavHostFragment.findNavController(fragment).navigateWithDirections(s11HowToEarnPointsAction)
          }
          else {
            val tab = SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11
            val seasonLeaderboardsAction = ProfileToSeasonLeaderboardsAction(tab)
            NavHostFragment.findNavController(fragment).navigateWithDirections(seasonLeaderboardsAction)
          }
        }
      }
    }
  }

  /**
   * These views are located by id rather than by binding tag, and each is stored at the given
   * index of the 12-slot array from mapBindings.
   */
  public companion object {
    public val sViewsWithIds: SparseIntArray

    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.iv_icon, 8)
      sViewsWithIds.put(R.id.tv_mypoints, 9)
      sViewsWithIds.put(R.id.iv_background, 10)
      sViewsWithIds.put(R.id.iv_trophy, 11)
    }
  }
}

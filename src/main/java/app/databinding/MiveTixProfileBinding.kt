/*
 * Binds a profile layout to a ProfileFragment. It shows the user's rank position and points, and
 * it switches the leaderboards button text, the earn-points button and a hint label by whether the
 * user has played. It also loads a banner image from a URL. setVariable, the LiveData change
 * callbacks and invalidateAll set bits in dirtyFlags and request a rebind, and executeBindings
 * then refreshes only the views whose inputs changed. LiveData slot 0 holds the rank and slot 1
 * holds the banner URL, and onClick turns both buttons' taps into navigation from the fragment.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.callback.ClickListener
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import app.profile.MiveTixEarnPointsAction
import directions.ProfileToSeasonLeaderboardsAction
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setMargins
import se.velrivik.pitch.utils.setVisibilityAnimated
import app.binding2.TextViewBindings
import starting11.BannerViewModel

/**
 * The 2 passed to the base is the number of observable slots, matching the two slots used with
 * updateLiveDataRegistration.
 */
@Suppress("unchecked_cast", "RedundantNullableReturnType", "NestedLambdaShadowedImplicitParameter")
public class MiveTixProfileBinding private constructor(component: DataBindingComponent?, view: View,
    os: Array<Any?>) :
    ContentLayoutBinding(component, view, 2, os[1] as MaterialButton,
    os[10] as AppCompatImageView, os[8] as AppCompatImageView, os[5] as ImageView,
    os[3] as AppCompatImageView, os[11] as AppCompatImageView, os[7] as MaterialButton,
    os[6] as AppCompatTextView, os[9] as AppCompatTextView, os[4] as AppCompatTextView,
    os[2] as AppCompatTextView), ClickListener.Listener {
  /**
   * Dirty bits: 0x1 rank value, 0x2 banner URL, 0x4 fragment, 0x8 full rebind. Mask 0xd means
   * rank, fragment or full; 0xe means URL, fragment or full.
   */
  // The layout's views in the shared base's slots (the order of the constructor call above).
  private val earnPointsButton get() = primaryView as MaterialButton
  private val leaderboardsButton get() = dividerView as MaterialButton
  private val headerImage get() = iconView as AppCompatImageView
  private val logoView get() = headerView as ImageView
  private val hintLabel get() = actionView as AppCompatTextView
  private val pointsLabel get() = subtitleView as AppCompatTextView
  private val positionLabel get() = footerView as AppCompatTextView

  /**
   * The fragment is kept in the base's mItemData, and this property only casts it, so the fragment
   * stays referenced until setVariable replaces it.
   */
  private var itemData: ProfileFragment?
    get() = mItemData as ProfileFragment?
    set(value) {
      mItemData = value
    }

  /**
   * Starts at -1, with every bit set, but init's invalidateAll replaces it with only the
   * full-rebind bit before any pass runs. Every read and write shown here holds the lock on this
   * binding.
   */
  public var dirtyFlags: Long = -1

  /**
   * Both handlers are created once in init with indexes 1 and 2, and onClick uses that index to
   * tell the two buttons apart.
   */
  public val earnPointsClickHandler: ClickListener

  public val leaderboardsClickHandler: ClickListener

  public constructor(view: View, component: DataBindingComponent?) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))

  /**
   * Clearing the tags removes the layout markers that mapBindings used to find the views, and
   * tagging the root with R.id.dataBinding lets this binding be found from its view. invalidateAll
   * comes after the handlers exist because the first pass attaches them.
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
    this.earnPointsClickHandler = ClickListener(this, 1)
    this.leaderboardsClickHandler = ClickListener(this, 2)
    invalidateAll()
  }

  /**
   * True while a change has been recorded that executeBindings has not yet consumed.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * This overwrites rather than ORs. The full-rebind bit alone selects every block in
   * executeBindings, because it is part of each mask tested there.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L
    }
    requestRebind()
  }

  /**
   * localFieldId is the slot given to updateLiveDataRegistration. Only fieldId 0 marks the binding
   * dirty, and any other id returns false so nothing is scheduled.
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
      1 -> {
        `object` as androidx.lifecycle.MutableLiveData<*>?
        return onChangeFooterState(fieldId)
      }
    }
    return false
  }

  /**
   * Called for slot 1, the banner URL LiveData, whatever its name says; it sets the URL bit.
   */
  public fun onChangeFooterState(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  /**
   * Only variable id 61 is accepted. The fragment bit it sets is in both masks, so rank and banner
   * are both recomputed, and any other id returns false so the caller knows this layout has no
   * such variable.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when(variableId) {
      61 -> {
        this.itemData = variable as ProfileFragment?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(61)
        requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
    var floatDimenMiveTixButton: Float = 0f
    var bannerUrlMissing: Boolean = false
    var rank_points: String? = null
    var isPlayed: Boolean = false
    var leaderboardsButtonText: String? = null
    var earnPointsVisibility: Int = 0
    var viewModelFooterStateGetValue: String? = null
    var rank: String? = null
    // Snapshot and clear under the lock, so a change that arrives during the pass sets a fresh bit
    // and gets its own rebind instead of being wiped.
    var dirtyFlags = synchronized(this) {
        val flags = this.dirtyFlags
        this.dirtyFlags = 0L
        flags
    }
    val fragment = this.itemData
    if ((dirtyFlags and 0xfL) != 0L) {
      // If the fragment, its banner view model or the URL value is null, the URL stays null and
      // bannerUrlMissing stays true.
      if ((dirtyFlags and 0xeL) != 0L) {
        val bannerViewModel = fragment?.bannerViewModel
        val miveTixBannerUrl = bannerViewModel?.miveTixBannerUrl
        bannerUrlMissing = true
        // Re-points slot 1 at the current fragment's LiveData and drops the previous one, so only
        // the bound fragment's URL triggers later changes.
        updateLiveDataRegistration(1, miveTixBannerUrl)
        viewModelFooterStateGetValue = miveTixBannerUrl?.value as String?
        if (viewModelFooterStateGetValue != null) {
          bannerUrlMissing = false
        }
      }
      if ((dirtyFlags and 0xdL) != 0L) {
        val profileViewModel = fragment?.profileViewModel
        val giftedPurchasesLoader = profileViewModel?.rankingStatus
        // Same re-pointing for slot 0. If there is no fragment, null is registered and the rank
        // reads as null.
        updateLiveDataRegistration(0, giftedPurchasesLoader)
        val giftedPurchasesItem = giftedPurchasesLoader?.value as Starting11UserRank?
        var valueIsNotPlayed = false
        // With no rank value the defaults hold: position and points are null and valueIsNotPlayed
        // is false. The user is then shown as having played, with the leaderboards text, a visible
        // earn button and the default margin.
        if (giftedPurchasesItem != null) {
          rank = giftedPurchasesItem.positionText()
          rank_points = giftedPurchasesItem.pointsText()
          valueIsNotPlayed = giftedPurchasesItem.hasNotPlayed()
        }
        if ((dirtyFlags and 0xdL) != 0L) {
          dirtyFlags = if (valueIsNotPlayed)
        dirtyFlags or 0x20L or 0x80L or 0x200L
      else
        dirtyFlags or 0x10L or 0x40L or 0x100L
        }
        // Example: when hasNotPlayed is true, the header image gets the large start margin and the
        // button reads how-to-earn. The earn-points button turns invisible but still takes space,
        // and isPlayed is false for the hint label.
        floatDimenMiveTixButton = if (valueIsNotPlayed)
        this.headerImage.getResources().getDimension(R.dimen.space_large)
            else
        this.headerImage.getResources().getDimension(R.dimen.space_default)
        isPlayed = !valueIsNotPlayed
        leaderboardsButtonText = if (valueIsNotPlayed)
        this.leaderboardsButton.getResources().getString(R.string.s11_profile_how_do_i_earn)
            else
        this.leaderboardsButton.getResources().getString(R.string.s11_profile_view_leaderboards)
        earnPointsVisibility = if (valueIsNotPlayed) View.INVISIBLE else View.VISIBLE
      }
    }
    // The handlers never change, so they are attached only on the first pass or a full rebind.
    if ((dirtyFlags and 0x8L) != 0L) {
      this.earnPointsButton.setOnClickListener(earnPointsClickHandler)
      this.leaderboardsButton.setOnClickListener(leaderboardsClickHandler)
    }
    if ((dirtyFlags and 0xdL) != 0L) {
      this.earnPointsButton.setVisibility(earnPointsVisibility)
      this.headerImage.setMargins(floatDimenMiveTixButton, null, null, null)
      TextViewBindings.setTextIfChanged(this.leaderboardsButton, leaderboardsButtonText)
      this.hintLabel.setGoneState(isPlayed)
      TextViewBindings.setTextIfChanged(this.pointsLabel, rank_points)
      TextViewBindings.setTextIfChanged(this.positionLabel, rank)
    }
    // The URL is passed even when null, and bannerUrlMissing tells setVisibilityAnimated whether
    // there is one.
    if ((dirtyFlags and 0xeL) != 0L) {
      (this.logoView as ImageView).loadImageWithOptions(viewModelFooterStateGetValue, null, null, null, null, null, null)
      (this.logoView as ImageView).setVisibilityAnimated(bannerUrlMissing, false)
    }
  }

  /**
   * Index 1 is the earn-points button and index 2 is the leaderboards button. Without a bound
   * fragment a tap does nothing.
   */
  public override fun onClick(_internalCallbackViewIndex: Int, _internalCallbackListener: View?) {
    when(_internalCallbackViewIndex) {
      1 -> {
        val fragment = this.itemData
        if (fragment != null) {
          val miveTixEarnPointsAction = MiveTixEarnPointsAction(-1L)
          NavHostFragment.findNavController(fragment).navigateWithDirections(miveTixEarnPointsAction)
        }
      }
      2 -> {
        val fragment = this.itemData
        if (fragment != null) {
          val profileViewModelGiftedPurchasesLoader = fragment.profileViewModel.rankingStatus
          val giftedPurchasesItem = profileViewModelGiftedPurchasesLoader.value as Starting11UserRank?
          val isNull = giftedPurchasesItem?.hasNotPlayed() ?: false
          // A missing rank counts as played and opens the score-predictor leaderboards. Only a
          // rank that reports not played goes to the earn-points screen, which matches the button
          // text set in executeBindings.
          if (isNull) {
            val miveTixEarnPointsAction = MiveTixEarnPointsAction(-1L)
            NavHostFragment.findNavController(fragment).navigateWithDirections(miveTixEarnPointsAction)
          }
          else {
            val tab = SeasonLeaderboardsFragment.LeaderboardsTab.SCORE_PREDICTOR
            val seasonLeaderboardsAction = ProfileToSeasonLeaderboardsAction(tab)
            NavHostFragment.findNavController(fragment).navigateWithDirections(seasonLeaderboardsAction)
          }
        }
      }
    }
  }

  /**
   * These views are located by resource id rather than by binding tag, and each is stored at the
   * given index of the array mapBindings returns. The 12 in the constructor is that array's size.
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

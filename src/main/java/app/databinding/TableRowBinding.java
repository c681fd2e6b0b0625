/*
 * Binds one league-table row: a TableEntry's figures into text views, its trend into a nested
 * RecyclerView, a position-change arrow, a team logo, a selected state on the container and a
 * divider. Each of the six variables has its own dirty bit. executeBindings takes a snapshot of
 * the bits, derives strings and booleans, and sets branch bits above 0x40 in its local copy so
 * later steps in the same pass can test which path was taken. The divider depends on the favorite
 * flag, the entry's own favorite state and whether this is the last row. A click on the row
 * container passes the current entry to the click handler through mCallback1.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;
import app.binding2.TextViewBindings;
import callback.OnClickListener;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class TableRowBinding extends SubscriptionOptionsBinding implements OnClickListener.Listener {
  // variables, held here (the base's slots are other bindings' views)
  @Nullable public TableEntry mEntry;
  /**
   * The row's index, compared with mTotalCount - 1 to find the last row; null unboxes to 0.
   */
  @Nullable public Integer mItemValue;
  /**
   * Passed to setItemBinding on bodyView, whose items are the entry's trend strings.
   */
  @Nullable public ItemBinding<String> mLogoUrl;
  @Nullable public ItemClickListener<TableEntry> mItemClickHandler;
  /**
   * Null unboxes to false, which makes the divider visible on every row (see executeBindings).
   */
  @Nullable public Boolean mFavoriteTeam;
  /**
   * Null unboxes to 0, so the last-row index becomes -1 and no row with index 0 or above counts as
   * last.
   */
  @Nullable public Integer mTotalCount;

  // views
  public final ConstraintLayout container;
  public final ImageView changeIcon;
  public final View divider;
  public final TextView drawsText;

  public final TextView gamesText;

  public final TextView goalDiffText;

  public final TextView goalsAgainstText;

  public final TextView goalsForText;

  public final TextView lossesText;

  public final TextView pointsText;

  public final ImageView teamLogo;

  public final TextView teamNameText;

  public final TextView winsText;
  // listeners
  public final OnClickListener mCallback1;

  public TableRowBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // The array has 15 slots with no includes and no id map; slots 0 to 14 are all read in the
    // constructor.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 15, null, null));
  }

  private TableRowBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, (TextView) bindings[1], (RecyclerView) bindings[13], bindingComponent);

    RecyclerView bodyView = (RecyclerView) this.bodyView;
    bodyView.setTag(null);
    ConstraintLayout container = (ConstraintLayout) bindings[0] ;
    this.container = container;
    container.setTag(null);
    TextView pointsText = (TextView) bindings[10] ;
    this.pointsText = pointsText;
    pointsText.setTag(null);
    TextView goalDiffText = (TextView) bindings[11] ;
    this.goalDiffText = goalDiffText;
    goalDiffText.setTag(null);
    TextView winsText = (TextView) bindings[12] ;
    this.winsText = winsText;
    winsText.setTag(null);
    View divider = (View) bindings[14] ;
    this.divider = divider;
    divider.setTag(null);
    ImageView changeIcon = (ImageView) bindings[2] ;
    this.changeIcon = changeIcon;
    changeIcon.setTag(null);
    ImageView teamLogo = (ImageView) bindings[3] ;
    this.teamLogo = teamLogo;
    teamLogo.setTag(null);
    TextView teamNameText = (TextView) bindings[4] ;
    this.teamNameText = teamNameText;
    teamNameText.setTag(null);
    TextView gamesText = (TextView) bindings[5] ;
    this.gamesText = gamesText;
    gamesText.setTag(null);
    TextView drawsText = (TextView) bindings[6] ;
    this.drawsText = drawsText;
    drawsText.setTag(null);
    TextView lossesText = (TextView) bindings[7] ;
    this.lossesText = lossesText;
    lossesText.setTag(null);
    TextView goalsForText = (TextView) bindings[8] ;
    this.goalsForText = goalsForText;
    goalsForText.setTag(null);
    TextView goalsAgainstText = (TextView) bindings[9] ;
    this.goalsAgainstText = goalsAgainstText;
    goalsAgainstText.setTag(null);
    ((TextView) this.titleView).setTag(null);
    // Lets the data binding library return this instance for the root view.
    root.setTag(R.id.dataBinding, this);
    // Source id 1 comes back to _internalCallbackOnClick, which ignores it.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x40 appears in every mask (0x41, 0x44, 0x40, 0x73), so this single bit refreshes every
      // view on the next pass.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 51 is the entry. Unknown ids fall through and return false.
    if (51 == variableId) {
      this.mEntry = (TableEntry) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(51);
      super.requestRebind();
    }
    else if (194 == variableId) {
      setItemValue((Integer) variable);
    }
    else if (113 == variableId) {
      setLogoUrl((ItemBinding<String>) variable);
    }
    else if (148 == variableId) {
      setItemClickHandler((ItemClickListener<TableEntry>) variable);
    }
    else if (75 == variableId) {
      setFavoriteTeam((Boolean) variable);
    }
    else if (90 == variableId) {
      setTotalCount((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setItemValue(@Nullable Integer ItemValue) {
    this.mItemValue = ItemValue;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }
  public final void setLogoUrl(@Nullable ItemBinding<String> LogoUrl) {
    this.mLogoUrl = LogoUrl;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }
  /**
   * Bit 0x8 is in no mask, because the handler is read only at click time.
   */
  public final void setItemClickHandler(@Nullable ItemClickListener<TableEntry> ItemClickHandler) {
    this.mItemClickHandler = ItemClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(148);
    super.requestRebind();
  }
  public final void setFavoriteTeam(@Nullable Boolean FavoriteTeam) {
    this.mFavoriteTeam = FavoriteTeam;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }
  public final void setTotalCount(@Nullable Integer TotalCount) {
    this.mTotalCount = TotalCount;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so every change id returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps bits set by a concurrent setter for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TableEntry entry = mEntry;
    Integer itemValue = mItemValue;
    ItemBinding logoUrl = (ItemBinding) mLogoUrl;
    Boolean favoriteTeam = mFavoriteTeam;
    Integer totalCount = mTotalCount;
    // divider visibility
    boolean selectedStateFavoriteAdapterIndexTotalCount1Adap = true;
    String entryPointsInt0 = null;
    String entryGoalDiffString = null;
    Drawable changeIconAnimatedDrawable = null;
    // entry.change == 0
    boolean changeIconVisibilityAnimated = false;
    List<String> entryTrend = null;
    String entryTeamBadgeUrl = null;
    boolean entryFavoriteTeam2 = false;
    String entryPositionInt0 = null;
    String entryWinsInt0 = null;
    String entryGamesInt0 = null;
    String entryLossesInt0 = null;
    String entryGoalsForInt0 = null;
    String entryDrawsInt0 = null;
    String entryGoalsAgainstInt0 = null;
    String entryTeamName = null;

    // 0x41 is the entry bit or rebind-all. A null entry leaves every count at 0, so each figure
    // shows "0", the change icon is hidden, and the trend and name are null.
    if ((dirtyFlags & 0x41L) != 0) {
        int entryPoints = 0;
        int entryChange = 0;
        int entryPosition = 0;
        int entryWins = 0;
        int entryGames = 0;
        int entryLosses = 0;
        int entryGoalsFor = 0;
        int entryDraws = 0;
        int entryGoalsAgainst = 0;
        int entryGoalDiff = 0;

        if (entry != null) {
            entryTeamBadgeUrl = entry.getTeamBadgeUrl();
            entryPoints = entry.getPoints();
            entryTrend = entry.getTrend();
            entryChange = entry.getChange();
            entryPosition = entry.getPosition();
            entryWins = entry.getWins();
            entryGames = entry.getGames();
            entryLosses = entry.getLosses();
            entryGoalsFor = entry.getGoalsFor();
            entryDraws = entry.getDraws();
            entryGoalsAgainst = entry.getGoalsAgainst();
            entryTeamName = entry.getTeamName();
            entryFavoriteTeam2 = entry.getFavoriteTeam();
            entryGoalDiff = entry.getGoalDiff();
        }
        entryPointsInt0 = String.valueOf(entryPoints);
        // entry.change > 0
        boolean entryChange1 = entryChange > 0;
        changeIconVisibilityAnimated = entryChange == 0;
        entryPositionInt0 = String.valueOf(entryPosition);
        entryWinsInt0 = String.valueOf(entryWins);
        entryGamesInt0 = String.valueOf(entryGames);
        entryLossesInt0 = String.valueOf(entryLosses);
        entryGoalsForInt0 = String.valueOf(entryGoalsFor);
        entryDrawsInt0 = String.valueOf(entryDraws);
        entryGoalsAgainstInt0 = String.valueOf(entryGoalsAgainst);
        // The goal difference is formatted through the plus_minus_value string resource with the
        // signed integer as its argument.
        entryGoalDiffString = goalDiffText.getResources().getString(R.string.plus_minus_value, Integer.valueOf(entryGoalDiff));
        // The branch taken is recorded in the local copy only, never in mDirtyFlags.
        if((dirtyFlags & 0x41L) != 0) {
            if(entryChange1) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        // Only change > 0 picks the positive arrow. Zero also picks the negative drawable but
        // hides the icon, so -2 shows the negative arrow and 0 shows nothing.
        changeIconAnimatedDrawable = AppCompatResources.getDrawable(changeIcon.getContext(),
                entryChange1 ? R.drawable.ic_positive_change : R.drawable.ic_negative_change);
    }
    // !favoriteTeam
    boolean favoriteTeamBooleanValueIsFalse = false;
    if ((dirtyFlags & 0x73L) != 0) {
        // A null or false favoriteTeam gives true here and sets bit 0x1000; true gives false and
        // sets bit 0x800.
        favoriteTeamBooleanValueIsFalse = !safeUnbox(favoriteTeam);
        if((dirtyFlags & 0x73L) != 0) {
            if(favoriteTeamBooleanValueIsFalse) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }
    }
    // When the entry bits were read this equals the entry's own favorite flag on both paths;
    // otherwise it is false.
    boolean entryFavoriteTeam1 = (dirtyFlags & 0x800L) != 0 && entry != null ? entry.getFavoriteTeam() : entryFavoriteTeam2;
    boolean selectedStateFavorite = false;
    if ((dirtyFlags & 0x73L) != 0) {
        // With favoriteTeam false or null this is forced true. For example, favoriteTeam true with
        // a non-favorite entry gives false and sets bit 0x200.
        selectedStateFavorite = (favoriteTeamBooleanValueIsFalse) ? true : entryFavoriteTeam1;
        if((dirtyFlags & 0x73L) != 0) {
            if(selectedStateFavorite) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
    }
    // itemValue == totalCount - 1
    boolean isLastItem = (dirtyFlags & 0x200L) != 0 && safeUnbox(itemValue) == safeUnbox(totalCount) - 1;
    // The divider shows when selectedStateFavorite is true or the row is last. For example,
    // favoriteTeam true, a non-favorite entry, itemValue 19 and totalCount 20 give 19 == 19, so it
    // shows; itemValue 5 hides it.
    if ((dirtyFlags & 0x73L) != 0) {
        if (!selectedStateFavorite) {
            selectedStateFavoriteAdapterIndexTotalCount1Adap = isLastItem;
        }
    }
    else {
        // When no 0x73 bit is set, the divider is not updated at all.
        selectedStateFavoriteAdapterIndexTotalCount1Adap = false;
    }
    if ((dirtyFlags & 0x44L) != 0) {
        // 0x44 is the logoUrl bit or rebind-all.
        ViewExtensionsKt.setItemBinding((RecyclerView) this.bodyView, logoUrl);
    }
    // This one-time setup runs only on rebind-all passes. setNestedScrollingEnabled is called only
    // on API 21 and later.
    if ((dirtyFlags & 0x40L) != 0) {
        ((RecyclerView) this.bodyView).setHasFixedSize(false);
        this.container.setOnClickListener(mCallback1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((RecyclerView) this.bodyView).setNestedScrollingEnabled(false);
        }
    }
    // All entry-driven views refresh together. The container's selected state uses the entry's own
    // favorite flag.
    if ((dirtyFlags & 0x41L) != 0) {
        ViewExtensionsKt.setListItems((RecyclerView) this.bodyView, entryTrend);
        ViewExtensionsKt.setSelectedState(this.container, entryFavoriteTeam1, null, null);
        TextViewBindings.setTextIfChanged(this.pointsText, entryGoalsAgainstInt0);
        TextViewBindings.setTextIfChanged(this.goalDiffText, entryGoalDiffString);
        TextViewBindings.setTextIfChanged(this.winsText, entryPointsInt0);
        ViewExtensionsKt.setAnimatedDrawable(this.changeIcon, changeIconAnimatedDrawable);
        ViewExtensionsKt.setVisibilityAnimated(this.changeIcon, changeIconVisibilityAnimated, false);
        ImageView teamLogo = this.teamLogo;
        // The placeholder drawable is handed to the loader with the badge URL, which may be null
        // when the entry is null.
        ViewExtensionsKt.loadImageWithOptions(teamLogo, entryTeamBadgeUrl,
                AppCompatResources.getDrawable(teamLogo.getContext(), R.drawable.ic_team_logo_placeholder), null, null,
                null, null, null);
        TextViewBindings.setTextIfChanged(this.teamNameText, entryTeamName);
        TextViewBindings.setTextIfChanged(this.gamesText, entryGamesInt0);
        TextViewBindings.setTextIfChanged(this.drawsText, entryWinsInt0);
        TextViewBindings.setTextIfChanged(this.lossesText, entryDrawsInt0);
        TextViewBindings.setTextIfChanged(this.goalsForText, entryLossesInt0);
        TextViewBindings.setTextIfChanged(this.goalsAgainstText, entryGoalsForInt0);
        TextViewBindings.setTextIfChanged((TextView) this.titleView, entryPositionInt0);
    }
    if ((dirtyFlags & 0x73L) != 0) {
        // The value is computed through the 0x73 branches above.
        ViewExtensionsKt.setVisibilityAnimated(this.divider, selectedStateFavoriteAdapterIndexTotalCount1Adap, false);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View view) {
    // item
    TableEntry item = mEntry;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;
    // clickHandler
    ItemClickListener<TableEntry> clickHandler = mItemClickHandler;


    // With no handler the click is dropped. The entry is passed as it is, even when it is null.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {



        clickHandler.onItemClick(item);
    }
  }
  // bits: 0x1 entry, 0x2 itemValue, 0x4 logoUrl, 0x8 itemClickHandler, 0x10 favoriteTeam,
  // 0x20 totalCount, 0x40 rebind all; higher bits record branches taken in executeBindings
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows a card event in a two-sided row, with two icons for the card colour. The minute and player
 * name go into a title/subtitle pair when the side is not away, and into a value/caption pair when
 * it is not home. setVariable stores the event under id 87 with dirty bit 1, and executeBindings
 * derives every view state from it in one pass. Bits 0x10 and 0x20 are set only inside that pass,
 * to record whether the card was red. Ids 20 and 244 are accepted without effect.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.events.MatchEvent2;
import app.events.Player2;
import app.events.TeamSide;
import se.velrivik.pitch.utils.CompactNumberFormatter;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class EventItemBinding extends ItemStatsBinding {
  /**
   * Bits: 1 event, 8 full invalidation; 0x10 and 0x20 are set only within executeBindings. Starts
   * at -1 until the constructor's invalidateAll sets 8.
   */
  public long dirtyFlags = -1L;

  public EventItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private EventItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4]);
    titleView.setTag(null);
    subtitleView.setTag(null);
    valueView.setTag(null);
    captionView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    leadingIcon.setTag(null);
    trailingIcon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MatchEvent2.Card event = this.mListener;
    MatchEvent2.Card.CardColor cardColor = null;
    // Starts true so a red card keeps the red icon visible; the non-red path below overwrites it.
    boolean redIconVisible = true;
    long eventChanged = dirtyFlags & 9L;
    boolean yellowIconVisible;
    boolean isRed;
    boolean notAway;
    boolean notHome;
    String playerName;
    String valueMinutes;
    String titleMinutes;
    if (eventChanged != 0L) {
      TeamSide teamSide;
      Player2 player;
      int matchMinute;
      // A null event still binds: no card colour, no side, no player and minute 0. Both minute
      // texts are formatted with 0, and both text pairs are shown because a null side is neither
      // home nor away.
      if (event != null) {
        cardColor = event.detail;
        teamSide = event.teamSide;
        player = event.player;
        matchMinute = event.matchMinute;
      } else {
        teamSide = null;
        player = null;
        matchMinute = 0;
      }
      yellowIconVisible = cardColor == MatchEvent2.Card.CardColor.Yellow;
      isRed = cardColor == MatchEvent2.Card.CardColor.Red;
      // Home gives notAway true and notHome false, so only title and subtitle show. Away gives the
      // reverse, and a null side shows both pairs.
      notAway = teamSide != TeamSide.Away;
      notHome = teamSide != TeamSide.Home;
      playerName = CompactNumberFormatter.getDisplayName(player);
      // The same minute is formatted with the same string resource twice, once through each target
      // view's resources.
      valueMinutes = valueView.getResources().getString(R.string.event_minutes, Integer.valueOf(matchMinute));
      titleMinutes = titleView.getResources().getString(R.string.event_minutes, Integer.valueOf(matchMinute));
      if (eventChanged != 0L) {
        // Bit 0x20 marks a red card and 0x10 any other colour, including null. Only 0x10 lets the
        // yellow-red comparison below evaluate to true.
        if (isRed) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    } else {
      titleMinutes = null;
      playerName = null;
      valueMinutes = null;
      notAway = false;
      notHome = false;
      yellowIconVisible = false;
      isRed = false;
    }
    // The yellow-red check only runs when the card is not red
    boolean isYellowRed = (0x10L & dirtyFlags) != 0L && cardColor == MatchEvent2.Card.CardColor.YellowRed;
    long bindingsChanged = dirtyFlags & 9L;
    // Trace: Red keeps redIconVisible true with the yellow icon hidden. YellowRed gives isRed
    // false and isYellowRed true, so only the red icon shows. Yellow gives isYellowRed false,
    // hiding the trailing icon while the leading icon shows.
    if (bindingsChanged != 0L) {
      if (!isRed) {
        redIconVisible = isYellowRed;
      }
    } else {
      redIconVisible = false;
    }
    if (bindingsChanged != 0L) {
      TextViewBindings.setTextIfChanged(titleView, titleMinutes);
      ViewExtensionsKt.setVisibilityAnimated(titleView, notAway, false);
      TextViewBindings.setTextIfChanged(subtitleView, playerName);
      ViewExtensionsKt.setVisibilityAnimated(subtitleView, notAway, false);
      TextViewBindings.setTextIfChanged(valueView, valueMinutes);
      ViewExtensionsKt.setVisibilityAnimated(valueView, notHome, false);
      TextViewBindings.setTextIfChanged(captionView, playerName);
      ViewExtensionsKt.setVisibilityAnimated(captionView, notHome, false);
      ViewExtensionsKt.setVisibilityAnimated(leadingIcon, yellowIconVisible, false);
      ViewExtensionsKt.setVisibilityAnimated(trailingIcon, redIconVisible, false);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 87 is the only variable that stores a value, sets a dirty bit and requests a rebind.
    if (87 == variableId) {
      mListener = (MatchEvent2.Card) variable;
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(87);
      requestRebind();
    } else if (20 == variableId) {
      // card type is accepted but not bound
    } else {
      if (244 != variableId) {
        return false;
      }
      // team side is accepted but not bound
    }
    return true;
  }
}

/*
 * Binds an injury match event to a stats row, showing the player's display name and the event
 * minute according to the event's team side. Bit 1 marks a new model and bit 4 a full invalidate.
 * executeBindings recomputes text and visibility when either bit is set, and writes the fixed
 * title and subtitle strings only on a full invalidate. No observable fields are registered, so
 * setVariable is the path that sets the model and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.events.MatchEvent2;
import app.events.Player2;
import app.events.TeamSide;
import se.velrivik.pitch.utils.CompactNumberFormatter;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class InjuryEventBinding extends StatsRowBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.injure, 7);
   }

   public InjuryEventBinding(View root, DataBindingComponent bindingComponent) {
      // Eight slots: index 0 is the ConstraintLayout root, 1 to 6 are the tagged text views and 7
      // is the icon found by id.
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
   }

   private InjuryEventBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      // The text views are passed in the StatsRowBinding constructor's parameter order, not in
      // slot order, so a layout change means checking both orders.
      super(root, (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[1], bindingComponent);
      AppCompatImageView injuryIcon = (AppCompatImageView)bindings[7];
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      this.valueView.setTag(null);
      this.labelView.setTag(null);
      this.footerView.setTag(null);
      this.actionView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MatchEvent2.Injury model = this.model;
      TeamSide teamSide = null;
      // Mask 5 (bits 1 and 4) refreshes the model-driven views on a new model or a full
      // invalidate.
      long modelDirty = 5L & flags;
      boolean notAway;
      boolean notHome;
      String playerName;
      String footerMinutes;
      String valueMinutes;
      if(modelDirty != 0L) {
         Player2 player;
         int matchMinute;
         if(model != null) {
            teamSide = model.teamSide;
            player = model.player;
            matchMinute = model.matchMinute;
         } else {
            player = null;
            // A null model leaves teamSide null and the minute at 0, so both flags below become
            // true and setGoneState hides both the title and the subtitle.
            matchMinute = 0;
         }

         // Example: Away gives notAway false and notHome true, Home gives the reverse, and any
         // other side gives both true.
         if(teamSide != TeamSide.Away) {
            notAway = true;
         } else {
            notAway = false;
         }

         if(teamSide != TeamSide.Home) {
            notHome = true;
         } else {
            notHome = false;
         }

         playerName = CompactNumberFormatter.getDisplayName(player);
         // Both views format the same minute with event_minutes, so footer and value receive
         // identical strings.
         footerMinutes = this.footerView.getResources().getString(R.string.event_minutes, Integer.valueOf(matchMinute));
         valueMinutes = this.valueView.getResources().getString(R.string.event_minutes, Integer.valueOf(matchMinute));
      } else {
         valueMinutes = null;
         playerName = null;
         footerMinutes = null;
         notAway = false;
         notHome = false;
      }

      // The title and subtitle text never depend on the model, so they are written only on the
      // initial or a full rebind.
      if((flags & 4L) != 0L) {
         AppCompatTextView title = this.titleView;
         TextViewBindings.setTextIfChanged(title, title.getResources().getString(R.string.injure));
         AppCompatTextView subtitle = this.subtitleView;
         TextViewBindings.setTextIfChanged(subtitle, subtitle.getResources().getString(R.string.injure));
      }

      if(modelDirty != 0L) {
         // The title, value and label follow notAway, while the subtitle, footer and action follow
         // notHome. For an away event the title stays and the subtitle is gone, and for a home
         // event the reverse.
         ViewExtensionsKt.setGoneState(this.titleView, notAway);
         ViewExtensionsKt.setGoneState(this.subtitleView, notHome);
         TextViewBindings.setTextIfChanged(this.valueView, valueMinutes);
         ViewExtensionsKt.setVisibilityAnimated(this.valueView, notAway, false);
         TextViewBindings.setTextIfChanged(this.labelView, playerName);
         ViewExtensionsKt.setVisibilityAnimated(this.labelView, notAway, false);
         TextViewBindings.setTextIfChanged(this.footerView, footerMinutes);
         ViewExtensionsKt.setVisibilityAnimated(this.footerView, notHome, false);
         TextViewBindings.setTextIfChanged(this.actionView, playerName);
         ViewExtensionsKt.setVisibilityAnimated(this.actionView, notHome, false);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 4 alone satisfies both the constant-text check and mask 5, so a full invalidate
         // rebinds everything.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered here, so nothing reported to this method causes a
      // rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 87 stores the injury event, sets bit 1 and requests a rebind.
      if(87 == variableId) {
         this.model = (MatchEvent2.Injury)variable;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(87);
         this.requestRebind();
      } else {
         if(244 != variableId) {
            return false;
         }

         TeamSide teamSide = (TeamSide)variable;
      }

      return true;
   }
}

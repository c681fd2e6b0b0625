/*
 * Sets the visibility and text of seven child views in a match header from the bound Match: clock,
 * halftime label, penalty score, final-state labels and kickoff time. mDirtyFlags uses bit 1 for a
 * change in the match's matchTime LiveData, bit 2 for a new match and bit 4 for a full refresh.
 * executeBindings adds higher bits to its local copy to record which status applies, and later
 * steps read them to pick the status-detail comparisons. When only bit 1 is set, just the clock
 * text is recomputed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.model.entities.team.Score;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class MatchHeaderBinding extends AbstractMatchBinding {
   /**
    * Starts all ones; the constructor's invalidateAll narrows it to 4, so the first pass binds
    * everything.
    */
   public long mDirtyFlags = -1L;
   public final FrameLayout mboundView0;
   public final AppCompatTextView mboundView1;
   public final TextView mboundView2;
   public final TextView mboundView3;
   public final AppCompatTextView mboundView4;
   public final TextView mboundView5;
   public final TextView mboundView6;
   public final TextView mboundView7;

   public MatchHeaderBinding(View root, DataBindingComponent bindingComponent) {
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
   }

   private MatchHeaderBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      super(root, bindingComponent);
      this.mboundView0 = (FrameLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (AppCompatTextView)bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (TextView)bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (TextView)bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView4 = (AppCompatTextView)bindings[4];
      this.mboundView4.setTag(null);
      this.mboundView5 = (TextView)bindings[5];
      this.mboundView5.setTag(null);
      this.mboundView6 = (TextView)bindings[6];
      this.mboundView6.setTag(null);
      this.mboundView7 = (TextView)bindings[7];
      this.mboundView7.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   private boolean onChangeMatchMatchTime(LiveData matchTime, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Match match = this.mMatch;
      String matchTimeText;
      boolean notBefore;
      boolean notAfter;
      boolean isAfter;
      boolean notLive;
      String penaltyText;
      Date kickoffAt;
      // The labelled block lets the match-change path jump past the defaults. A pass where only
      // the clock changed falls through and gets false or null values, which the later match-gated
      // updates never apply.
      statusBlock: {
         if((dirtyFlags & 7L) != 0L) {
            LiveData<String> matchTime;
            if(match != null) {
               matchTime = match.getMatchTime();
            } else {
               matchTime = null;
            }

            // Slot 0 follows the current match's matchTime LiveData; a new match re-points it and
            // a null match unregisters it.
            this.updateLiveDataRegistration(0, matchTime);
            matchTimeText = matchTime != null ? matchTime.getValue() : null;
            long matchDirty = dirtyFlags & 6L;
            if(matchDirty != 0L) {
               Score score;
               MatchStatus matchStatus;
               if(match != null) {
                  kickoffAt = match.getKickoffAt();
                  score = match.getScore();
                  matchStatus = match.getMatchStatus();
               } else {
                  matchStatus = null;
                  kickoffAt = null;
                  score = null;
               }

               // A null match or status counts as not before, not after and not live. Every
               // status-gated view then gets a true gone flag, so all seven children are hidden.
               notBefore = matchStatus != MatchStatus.BEFORE;
               notAfter = matchStatus != MatchStatus.AFTER;
               isAfter = matchStatus == MatchStatus.AFTER;
               notLive = matchStatus != MatchStatus.LIVE;
               // Mark which status-detail comparisons are needed below
               if(notBefore) {
                  dirtyFlags = dirtyFlags | 0x10L | 0x100L;
               } else {
                  dirtyFlags = dirtyFlags | 0x8L | 0x80L;
               }

               if((dirtyFlags & 6L) != 0L) {
                  if(notAfter) {
                     dirtyFlags = dirtyFlags | 0x40L | 0x4000L;
                  } else {
                     dirtyFlags = dirtyFlags | 0x20L | 0x2000L;
                  }
               }

               if((dirtyFlags & 6L) != 0L) {
                  dirtyFlags |= isAfter ? 0x10000L : 0x8000L;
               }

               if((dirtyFlags & 6L) != 0L) {
                  if(notLive) {
                     dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                  } else {
                     dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                  }
               }

               int homeTeamPenalty;
               int awayTeamPenalty;
               // A missing score gives penalties 0 and 0; the penalty text is built for every
               // status and is shown only through view 2's gone flag.
               if(score != null) {
                  homeTeamPenalty = score.getHomeTeamPenalty();
                  awayTeamPenalty = score.getAwayTeamPenalty();
               } else {
                  homeTeamPenalty = 0;
                  awayTeamPenalty = 0;
               }

               penaltyText = this.mboundView2.getResources().getString(R.string.match_state_penalty,
                     Integer.valueOf(homeTeamPenalty), Integer.valueOf(awayTeamPenalty));
               break statusBlock;
            }
         } else {
            matchTimeText = null;
         }

         notLive = false;
         isAfter = false;
         penaltyText = null;
         kickoffAt = null;
         notBefore = false;
         notAfter = false;
      }

      boolean mboundView7Gone;
      boolean mboundView6Gone;
      if((0x88L & dirtyFlags) != 0L) {
         // Before kickoff, view 7 (the HH:mm time) is flagged gone when KickoffTime.isUnknown says
         // the kickoff is unknown, and view 6 gets the opposite flag, so exactly one of the two is
         // flagged visible.
         mboundView7Gone = se.velrivik.pitch.utils.KickoffTime.isUnknown(kickoffAt);
         if((dirtyFlags & 0x80L) != 0L) {
            mboundView6Gone = !mboundView7Gone;
         } else {
            mboundView6Gone = false;
         }
      } else {
         mboundView7Gone = false;
         mboundView6Gone = false;
      }

      MatchStatus.Detail statusDetail;
      boolean mboundView1Gone;
      boolean notExtraTime;
      boolean notPenaltyShootout;
      boolean mboundView4Gone;
      // 0x32820 combines the LIVE and AFTER marks, so the status detail is read only for a live or
      // finished match.
      if((dirtyFlags & 0x32820L) != 0L) {
         if(match != null) {
            statusDetail = match.getStatusDetail();
         } else {
            statusDetail = null;
         }

         // For a live match, view 1 (the clock) is flagged gone during HALFTIME_PAUSE and view 4
         // at any other time, so the clock and the halftime view alternate.
         mboundView1Gone = (dirtyFlags & 0x20000L) != 0L && statusDetail == MatchStatus.Detail.HALFTIME_PAUSE;
         mboundView4Gone = (dirtyFlags & 0x800L) != 0L && statusDetail != MatchStatus.Detail.HALFTIME_PAUSE;
         // For a finished match, these two are true when the detail is something else; for other
         // statuses they stay false, and the notAfter tests below hide the views anyway.
         notExtraTime = (dirtyFlags & 0x20L) != 0L && statusDetail != MatchStatus.Detail.EXTRA_TIME;
         notPenaltyShootout = (dirtyFlags & 0x12000L) != 0L && statusDetail != MatchStatus.Detail.PENALTY_SHOOTOUT;
      } else {
         notPenaltyShootout = false;
         notExtraTime = false;
         statusDetail = null;
         mboundView1Gone = false;
         mboundView4Gone = false;
      }

      long matchChanged = dirtyFlags & 6L;
      boolean afterWithoutShootout;
      boolean mboundView2Gone;
      boolean mboundView5Gone;
      // Worked case: status AFTER, detail PENALTY_SHOOTOUT, penalties 4 and 3. View 2 gets
      // gone=false and shows the penalty string built from 4 and 3; views 1 and 4 (not live), 3
      // (shootout), 5 (not extra time), and 6 and 7 (not before) all get gone=true.
      if(matchChanged != 0L) {
         if(notBefore) {
            mboundView7Gone = true;
         }

         mboundView5Gone = notAfter ? true : notExtraTime;
         if(notBefore) {
            mboundView6Gone = true;
         }

         if(notLive) {
            mboundView4Gone = true;
         }

         mboundView2Gone = notAfter ? true : notPenaltyShootout;
         afterWithoutShootout = isAfter ? notPenaltyShootout : false;
         if(notLive) {
            mboundView1Gone = true;
         }

         // Bit 0x400 records a finished match without a shootout, which makes the next step
         // compare the detail against EXTRA_TIME.
         if(afterWithoutShootout) {
            dirtyFlags |= 0x400L;
         } else {
            dirtyFlags |= 0x200L;
         }
      } else {
         afterWithoutShootout = false;
         mboundView4Gone = false;
         mboundView5Gone = false;
         mboundView1Gone = false;
         mboundView2Gone = false;
         mboundView7Gone = false;
         mboundView6Gone = false;
      }

      boolean notInExtraTime = (dirtyFlags & 0x400L) != 0L
            ? (match != null ? match.getStatusDetail() : statusDetail) != MatchStatus.Detail.EXTRA_TIME
            : notExtraTime;
      long matchRebind = dirtyFlags & 6L;
      // View 3's gone flag is false only for a finished match whose detail is neither
      // PENALTY_SHOOTOUT nor EXTRA_TIME.
      boolean mboundView3Gone = matchRebind != 0L ? !(afterWithoutShootout && notInExtraTime) : false;
      if(matchRebind != 0L) {
         ViewExtensionsKt.setGoneState(this.mboundView1, mboundView1Gone);
         ViewExtensionsKt.setGoneState(this.mboundView2, mboundView2Gone);
         TextViewBindings.setText(this.mboundView2, penaltyText);
         ViewExtensionsKt.setGoneState(this.mboundView3, mboundView3Gone);
         ViewExtensionsKt.setGoneState(this.mboundView4, mboundView4Gone);
         ViewExtensionsKt.setGoneState(this.mboundView5, mboundView5Gone);
         ViewExtensionsKt.setGoneState(this.mboundView6, mboundView6Gone);
         ViewExtensionsKt.setGoneState(this.mboundView7, mboundView7Gone);
         // The kickoff is formatted as HH:mm on every match rebind, even when view 7 is flagged
         // gone.
         ViewExtensionsKt.setFormattedDate(this.mboundView7, kickoffAt, null, null, "HH:mm");
      }

      // The clock text is set for any of bits 1, 2 and 4, so a matchTime tick updates only this
      // view.
      if((dirtyFlags & 7L) != 0L) {
         TextViewBindings.setText(this.mboundView1, matchTimeText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 4 lies in both base masks, 7 and 6, so every derived step runs on the next pass.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeMatchMatchTime((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 107 is handled. It goes through setMatch, so the dirty bit and the
      // notification are the same as for a direct call.
      if(107 == variableId) {
         this.setMatch((Match)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setMatch(Match match) {
      this.mMatch = match;
      synchronized(this) {
         // Bit 2 redoes the status and visibility work and re-registers slot 0, since a new match
         // may carry a different matchTime LiveData.
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(107);
      this.requestRebind();
   }
}

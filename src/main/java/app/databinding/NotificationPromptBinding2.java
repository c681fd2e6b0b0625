/*
 * Maps a notification prompt layout's views by id. It hands the close button, two
 * RoundCornersButton instances, the notification group and an info text view to ButtonsBinding. It
 * binds no data: executeBindings only clears the dirty flags, and onFieldChange never reports a
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.ui.custom.RoundCornersButton;

public final class NotificationPromptBinding2 extends ButtonsBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.btnClose, 1);
      sViewsWithIds.put(R.id.txtTitle, 2);
      sViewsWithIds.put(R.id.txtMessage, 3);
      sViewsWithIds.put(R.id.txtNotificationInfo, 4);
      sViewsWithIds.put(R.id.btnTurnOnNotifications, 5);
      sViewsWithIds.put(R.id.grpNotification, 6);
      sViewsWithIds.put(R.id.btnGoToStories, 7);
      // This id resolves through com.ajansnaber.goztepe.R rather than the app's R. Index 8 must stay
      // in step with the Guideline cast.
      sViewsWithIds.put(com.ajansnaber.goztepe.R.id.guideline, 8);
   }

   public NotificationPromptBinding2(View root, DataBindingComponent bindingComponent) {
      // Nine slots: index 0 is the ConstraintLayout root, and 1 to 8 are the ids registered in the
      // static block.
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
   }

   private NotificationPromptBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      // The fifth ButtonsBinding argument is passed as null, so that reference stays empty for
      // this layout.
      super(bindingComponent, root, (ImageView)bindings[1], (RoundCornersButton)bindings[7], (RoundCornersButton)bindings[5], (Group)bindings[6], null, (TextView)bindings[4]);
      // The guideline, message and title views are cast into locals and not kept in fields, so
      // only the superclass references survive construction.
      Guideline guideline = (Guideline)bindings[8];
      TextView messageText = (TextView)bindings[3];
      TextView titleText = (TextView)bindings[2];
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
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
         // Bit 1 only marks a pass as pending, so hasPendingBindings returns true until
         // executeBindings runs and clears it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}

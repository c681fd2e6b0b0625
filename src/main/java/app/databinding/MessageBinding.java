/*
 * Shows the text of a PostOnboardingMessages.Message as HTML in one TextView. setVariable with id
 * 87 stores the message and sets bit 0x1, and invalidateAll sets the full-rebind bit 0x2.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, passes
 * the text to setHtmlText, or null when the message is null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.response.PostOnboardingMessages;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class MessageBinding extends OnboardingMessageBinding {
   public long dirtyFlags = -1L;
   public final TextView textView;

   public MessageBinding(View rootView, androidx.databinding.DataBindingComponent bindingComponent) {
      // Two slots: the root ConstraintLayout in 0 and the text view in 1, with no id-only views to
      // map.
      this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
   }

   private MessageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
      super(root, bindingComponent);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.textView = (TextView) bindings[1];
      this.textView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The flags are copied and zeroed together under the lock, so a message set while the
         // view is being updated sets a fresh bit and gets its own pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PostOnboardingMessages.Message message = this.mMessage;
      long messageDirtyFlags = dirtyFlags & 3L;
      // A null message yields null text, and that null is still applied, so the view is reset
      // rather than keeping an older message.
      String text = messageDirtyFlags != 0L && message != null ? message.getText() : null;
      if (messageDirtyFlags != 0L) {
         ViewExtensionsKt.setHtmlText(this.textView, text, null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 2 lies inside mask 3, so the first pass writes the text even if no message was ever
         // set.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Any other variable id changes nothing and returns false.
      if (87 == variableId) {
         this.mMessage = (PostOnboardingMessages.Message) variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(87);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}

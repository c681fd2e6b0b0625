/*
 * Abstract binding for a chats list screen that exposes its back button and a chatsListFragment
 * variable; it reserves 3 observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.chat.ChatsListFragment;

public abstract class ChatsListFragmentBinding extends ViewDataBinding {
   public ChatsListFragment chatsListFragment;
   public final AppCompatImageButton backButton;

   public ChatsListFragmentBinding(Object bindingComponent, View view, AppCompatImageButton backButton) {
      super(bindingComponent, view, 3);
      this.backButton = backButton;
   }
}
